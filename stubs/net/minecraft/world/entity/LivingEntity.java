package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Stand-in for Minecraft's LivingEntity: health, equipment, effects, damage and falls. */
public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0F;
    public LivingEntity(Level level) { super(level); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public float m_21223_() { return health; }
    /**
     * Unclamped here, while Minecraft clamps health between 0 and maximum health.
     */
    public void setHealth(float health) { this.health = health; }
    public void addEffect(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); }

    /** Posts the hurt and damage events, each able to change the amount, then lowers health. */
    public boolean m_6469_(DamageSource source, float amount) {
        // No armour, enchantment protection, absorption or invulnerability ticks apply between the
        // events, unlike Minecraft.
        if (m_9236_().f_46443_ || health <= 0) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(hurt);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        MinecraftForge.EVENT_BUS.post(damage);
        health = Math.max(0.0F, health - damage.getAmount());
        return true;
    }

    public void causeFallDamage(float distance) {
        // No Forge fall event, jump boost or damage multiplier applies here, while Minecraft
        // applies them to this sum.
        int damage = (int) Math.ceil(distance - 3.0F);
        if (damage > 0) m_6469_(new DamageSource(DamageTypes.f_268671_), damage);
    }

    @Override
    public void tick() {
        effects.values().removeIf(effect -> !effect.tick(this, () -> {}));
    }
}
