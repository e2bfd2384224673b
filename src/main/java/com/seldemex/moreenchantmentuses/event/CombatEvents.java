/*
 * Gives a hit from a creeper-interrupting melee weapon the power to stop a creeper's fuse, and
 * adjusts some incoming damage. captureAttack records a qualifying creeper hit per player.
 * finalDamage runs later in the same tick, takes that record back out and, when the damage matches
 * it, zeroes the fuse through resetFuse and tells clients through ModNetwork. The record is
 * dropped at the end of the player's server tick, so it cannot match damage from a later tick.
 * Separately, tagged firework rockets deal 1.5 times damage, and two equipment checks cap the
 * damage a player takes.
 */
package com.seldemex.moreenchantmentuses.event;

import com.seldemex.moreenchantmentuses.MoreEnchantmentUses;
import com.seldemex.moreenchantmentuses.enchantment.ModEnchantments;
import com.seldemex.moreenchantmentuses.enchantment.ToolEligibility;
import com.seldemex.moreenchantmentuses.mechanics.EquipmentChecks;
import com.seldemex.moreenchantmentuses.mechanics.FireworkBoost;
import com.seldemex.moreenchantmentuses.mechanics.PoisonContext;
import com.seldemex.moreenchantmentuses.mixin.CreeperAccessor;
import com.seldemex.moreenchantmentuses.network.ModNetwork;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MoreEnchantmentUses.MOD_ID)
public final class CombatEvents {
    /**
     * ready holds whether m_36403_(0.5F) reached 1.0 when the swing was recorded; tick is the
     * level time of the swing, compared later against the time at damage.
     */
    private record Attack(Entity target, long tick, boolean ready) {}
    // Creeper hits with the interrupt enchantment, kept until the end of the player's tick.
    private static final Map<Player, Attack> ATTACKS = new WeakHashMap<>();

    private CombatEvents() {}

    /**
     * Runs at the lowest priority so it sees the attack after other handlers, and records only
     * creeper targets hit with a melee tool whose main-hand stack carries the interrupt
     * enchantment at level 1 or more.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void captureAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        // Any older record is cleared first, so a swing that fails the checks below can never
        // leave an earlier creeper's record to be matched.
        ATTACKS.remove(player);
        if (!(event.getTarget() instanceof Creeper)
                || !ToolEligibility.isMeleeTool(player.m_21205_().m_41720_())
                || EnchantmentHelper.m_44843_(ModEnchantments.EXPLOSION_INTERRUPT.get(), player.m_21205_()) <= 0)
            return;
        ATTACKS.put(player, new Attack(event.getTarget(), player.m_9236_().m_46467_(), player.m_36403_(0.5F) >= 1.0F));
    }

    @SubscribeEvent
    public static void clearAttack(TickEvent.PlayerTickEvent event) {
        // Clearing at END on the server side limits each record to the tick of the swing; the weak
        // map also lets entries go when a player object is no longer referenced.
        if (event.side.isServer() && event.phase == TickEvent.Phase.END) ATTACKS.remove(event.player);
    }

    /**
     * Highest priority makes the 1.5 multiplier land before other handlers adjust the amount: a
     * 4-point rocket hit becomes 6.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void boostFirework(LivingHurtEvent event) {
        if (!event.getEntity().m_9236_().f_46443_ && event.getSource().m_276093_(DamageTypes.f_268428_)
                && event.getSource().m_7640_() instanceof FireworkRocketEntity rocket
                && rocket.getPersistentData().m_128471_(FireworkBoost.TAG))
            event.setAmount(event.getAmount() * 1.5F);
    }

    /**
     * Lowest priority lets these caps and the fuse check work on the amount other handlers have
     * already settled.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void finalDamage(LivingDamageEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        if (event.getEntity() instanceof Player player) {
            if (PoisonContext.matches(player, event.getSource())) {
                int level = EquipmentChecks.level(player, EquipmentSlot.CHEST, ModEnchantments.POISON_PROTECTION.get());
                // Example: level 1 with 5 health and 4 incoming damage gives floor 2, so damage
                // becomes min(4, 3) = 3.
                if (level > 0) {
                    // Level 1 keeps the player at 2 health or more, level 2 or higher at 3; the
                    // cap is never negative.
                    float floor = 1 + Math.min(2, level);
                    // Damage is limited so health cannot fall below the floor; a player
                    // already at or under it takes zero.
                    event.setAmount(Math.min(event.getAmount(), Math.max(0, player.m_21223_() - floor)));
                }
            }
            // When the source has type f_268671_, the feet item is f_42463_ and carries f_44967_
            // at level 2 or more, the hit is capped at 10: 25 becomes 10, 6 stays 6.
            if (event.getSource().m_276093_(DamageTypes.f_268671_) && player.m_6844_(EquipmentSlot.FEET).m_150930_(Items.f_42463_)
                    && EquipmentChecks.level(player, EquipmentSlot.FEET, Enchantments.f_44967_) >= 2)
                event.setAmount(Math.min(10, event.getAmount()));
        }

        // Only a hit that still deals damage counts, and the player must be both the direct and
        // the causing entity, which excludes projectiles the player fired.
        if (event.getAmount() > 0 && event.getEntity() instanceof Creeper creeper
                && event.getSource().m_276093_(DamageTypes.f_268464_)
                && event.getSource().m_7640_() instanceof Player attacker
                && event.getSource().m_7639_() == attacker) {
            // Removing the record means one swing can reset at most one damage event, even if
            // several follow in the tick.
            Attack attack = ATTACKS.remove(attacker);
            // The creeper must be the same instance that was swung at, in the same level tick,
            // with a ready swing, and be fusing by at least one of three signals: m_32310_ above
            // 0, m_32311_ set, or a positive swell.
            if (attack != null && attack.ready && attack.target == creeper && attack.tick == attacker.m_9236_().m_46467_()
                    && (creeper.m_32310_() > 0 || creeper.m_32311_() || ((CreeperAccessor) creeper).moreUses$getSwell() > 0)) {
                resetFuse(creeper);
                ModNetwork.resetCreeper(creeper);
            }
        }
    }

    /**
     * Zeroes both the current and the previous swell so no leftover difference between the two
     * values remains; public so callers outside this class can reset a fuse too.
     */
    public static void resetFuse(Creeper creeper) {
        CreeperAccessor access = (CreeperAccessor) creeper;
        access.moreUses$setSwell(0);
        access.moreUses$setOldSwell(0);
    }
}
