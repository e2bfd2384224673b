/*
 * Holds just two of Minecraft's options.
 */
package net.minecraft.client;

/** Stand-in for Minecraft's Options. */
public class Options {
    private final OptionInstance<Double> glintStrength = new OptionInstance<>(0.75);
    private final OptionInstance<Double> glintSpeed = new OptionInstance<>(0.5);
    public OptionInstance<Double> m_267782_() { return glintStrength; }
    public OptionInstance<Double> m_267805_() { return glintSpeed; }
}
