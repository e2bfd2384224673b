package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

/** Stand-in for Minecraft's Player. */
public class Player extends LivingEntity {
    /** Ticks after a swing until the next one is fully charged. */
    private static final float ATTACK_DELAY = 10.0F;
    public int f_36078_;
    private final Abilities abilities = new Abilities();
    private int attackStrengthTicker;
    public Player(Level level) { super(level); }
    public Abilities m_150110_() { return abilities; }
    /**
     * Charging uses a fixed delay of ten ticks here, unlike Minecraft, which derives the delay
     * from the player's attack speed attribute.
     */
    public float m_36403_(float partialTick) { return Math.min(1.0F, (attackStrengthTicker + partialTick) / ATTACK_DELAY); }

    /** Posts the attack, then hurts a living target for the held item's damage. */
    public void attack(Entity target) {
        // The event's cancellation is ignored here, unlike Forge, where a cancelled attack event
        // stops the attack.
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target));
        Double damage = m_21205_().m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_);
        if (target instanceof LivingEntity living) {
            living.m_6469_(new DamageSource(DamageTypes.f_268464_, this, this), 1.0F + (damage == null ? 0.0F : damage.floatValue()));
        }

        attackStrengthTicker = 0;
    }

    @Override
    public void tick() {
        super.tick();
        attackStrengthTicker++;
        if (!m_9236_().f_46443_) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
