package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Entity: an id, a level, a position and Forge's persistent data. */
public class Entity {
    private static int nextId;
    private int id = nextId++;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean removed;
    public Entity(Level level) { this.level = level; }
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }
    public Level m_9236_() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 position() { return position; }
    public void setPos(Vec3 position) { this.position = position; }
    /**
     * Empty here, while Minecraft's runs the base entity tick.
     */
    public void tick() {}
    /**
     * Only sets a flag, while Minecraft's also unlinks the entity from its level.
     */
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
}
