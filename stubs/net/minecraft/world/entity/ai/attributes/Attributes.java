package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attributes. */
public final class Attributes {
    public static final Attribute f_22281_ = new Attribute();
    private Attributes() {}
}
