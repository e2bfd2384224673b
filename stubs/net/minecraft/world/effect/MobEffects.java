/*
 * Only two effects exist here.
 */
package net.minecraft.world.effect;

/** Stand-in for Minecraft's MobEffects. */
public final class MobEffects {
    public static final MobEffect POISON = new MobEffect(25);
    public static final MobEffect f_19615_ = new MobEffect(40);
    private MobEffects() {}
}
