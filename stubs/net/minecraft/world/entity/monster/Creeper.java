package net.minecraft.world.entity.monster;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Creeper: swells while its swell direction is up or it is ignited, and explodes when full. */
public class Creeper extends LivingEntity {
    private static final int MAX_SWELL = 30;
    private int oldSwell;
    private int swell;
    private int swellDir = -1;
    private boolean ignited;
    public Creeper(Level level) { super(level); }
    public int m_32310_() { return swellDir; }
    public boolean m_32311_() { return ignited; }
    public void ignite() { ignited = true; }

    /** Also sets the client's copy, as the entity's synced data would. */
    public void setSwellDir(int swellDir) {
        this.swellDir = swellDir;
        if (!m_9236_().f_46443_ && Minecraft.m_91087_().f_91073_.m_6815_(m_19879_()) instanceof Creeper copy) { copy.swellDir = swellDir; }
    }

    @Override
    public void tick() {
        oldSwell = swell;
        if (ignited) swellDir = 1;
        swell = Math.max(0, swell + swellDir);
        // Only discards; Minecraft's creeper also explodes here.
        if (swell >= MAX_SWELL && !m_9236_().f_46443_) discard();
        super.tick();
    }
}
