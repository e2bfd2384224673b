package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for Minecraft's FireworkRocketEntity: flies for a fixed time, then explodes and hurts the
 * living entities within its radius, less with distance.
 */
public class FireworkRocketEntity extends Entity {
    /**
     * A fixed lifetime here, unlike Minecraft, where the rocket's flight duration and a random
     * spread set it.
     */
    private static final int LIFETIME = 20;
    private static final double RADIUS = 5.0;
    private static final float DAMAGE = 6.0F;
    private final LivingEntity owner;
    private final Vec3 motion;
    private int life;

    public FireworkRocketEntity(Level level, LivingEntity owner, Vec3 motion) {
        super(level);
        this.owner = owner;
        this.motion = motion;
        setPos(owner.position());
    }

    @Override
    public void tick() { setPos(position().add(motion)); if (++life >= LIFETIME && !m_9236_().f_46443_) explode(); }

    private void explode() {
        for (Entity entity : m_9236_().entities()) {
            double distance = entity.position().distanceTo(position());
            if (entity instanceof LivingEntity living && distance <= RADIUS) {
                living.m_6469_(new DamageSource(DamageTypes.f_268428_, this, owner), DAMAGE * (float) (1.0 - distance / RADIUS));
            }
        }

        discard();
    }
}
