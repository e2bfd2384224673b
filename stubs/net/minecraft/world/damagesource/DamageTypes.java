package net.minecraft.world.damagesource;

/** Stand-in for Minecraft's DamageTypes: the types the mod and the stand-in's damage use. */
public final class DamageTypes {
    public static final DamageType f_268428_ = new DamageType();
    public static final DamageType f_268464_ = new DamageType();
    public static final DamageType f_268671_ = new DamageType();
    public static final DamageType MAGIC = new DamageType();
    public static final DamageType WITHER = new DamageType();
    private DamageTypes() {}
}
