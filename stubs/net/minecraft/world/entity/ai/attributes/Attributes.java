package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attributes: the one the mod reads. */
public final class Attributes {
    public static final Attribute f_22281_ = new Attribute();
    private Attributes() {}
}
