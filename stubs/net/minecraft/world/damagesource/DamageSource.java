package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's DamageSource: a type, the direct and causing entities and a position. */
public class DamageSource {
    private final DamageType type;
    private final Entity direct;
    private final Entity causing;
    private final Vec3 position;

    public DamageSource(DamageType type, Entity direct, Entity causing, Vec3 position) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
        this.position = position;
    }

    public DamageSource(DamageType type, Entity direct, Entity causing) { this(type, direct, causing, null); }
    public DamageSource(DamageType type) { this(type, null, null, null); }
    public boolean m_276093_(DamageType other) { return type == other; }
    public DamageType m_269150_() { return type; }
    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
    /**
     * Gives null without an explicit position, while Minecraft falls back to the direct entity's
     * position.
     */
    public Vec3 m_7270_() { return position; }
}
