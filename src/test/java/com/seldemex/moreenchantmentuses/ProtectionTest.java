/*
 * Puts players wearing the mod's armour enchantments through poison, wither and fall damage, and
 * compares each enchantment level with plain armour. The poison tests check where health stops,
 * the wither tests time the gap between two hits, and the fall tests report damage taken from the
 * starting 20 health.
 */
package com.seldemex.moreenchantmentuses;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.seldemex.moreenchantmentuses.enchantment.ModEnchantments;
import com.seldemex.moreenchantmentuses.mechanics.PoisonContext;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

class ProtectionTest extends ModTest {
    private static Player player(EquipmentSlot slot, int level) {
        Player player = new Player(new Level());
        player.setItemSlot(slot, enchanted(new ArmorItem(slot), slot == EquipmentSlot.CHEST
                ? ModEnchantments.POISON_PROTECTION.get() : ModEnchantments.WITHER_PROTECTION.get(), level));
        player.m_9236_().addFreshEntity(player);
        return player;
    }

    @Test
    void poisonStopsAtTwoOrThreeHealthWherePlainArmourLetsItReachOne() {
        List<Float> kept = new ArrayList<>();
        for (int level = 0; level <= 2; level++) {
            Player player = player(EquipmentSlot.CHEST, level);
            player.setHealth(10);
            player.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0));
            // 600 ticks give 24 hits at the stub poison's 25-tick interval, far more than the 9
            // hits that take 10 health down to 1.
            ticks(player.m_9236_(), 600);
            kept.add(player.m_21223_());
        }
        // Plain armour stops at 1 because the stub's poison skips its hit at 1 health or less.
        assertEquals(List.of(1.0F, 2.0F, 3.0F), kept);
    }

    @Test
    void otherDamageIsNotFlooredAndANestedPoisonHitRestoresTheOuterOne() {
        Player outer = player(EquipmentSlot.CHEST, 2);
        outer.setHealth(4);
        outer.m_6469_(new DamageSource(DamageTypes.MAGIC), 2);
        // Magic damage dealt directly takes 4 down to 2 even at level 2, which is below the 3 that
        // a poison hit stops at.
        assertEquals(2.0F, outer.m_21223_());
        outer.setHealth(4);
        Player inner = player(EquipmentSlot.CHEST, 0);
        MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent.class, event -> {
            // Runs inside the outer hit's hurt event, so a second poison hit starts and ends while
            // the outer one is still unfinished.
            if (event.getEntity() == outer) PoisonContext.hurt(inner, new DamageSource(DamageTypes.MAGIC), 1);
        });
        PoisonContext.hurt(outer, new DamageSource(DamageTypes.MAGIC), 5);
        // A hit of 5 on 4 health would reach 0, so 3 means the outer floor still held after the
        // nested hit, and the inner player lost only its 1.
        assertEquals(3.0F, outer.m_21223_());
        assertEquals(19.0F, inner.m_21223_());
    }

    @Test
    void witherDamageComesAt120And130And150PercentOfThePlainInterval() {
        List<Integer> gaps = new ArrayList<>();
        for (int level = 0; level <= 3; level++) {
            Player player = player(EquipmentSlot.LEGS, level);
            player.addEffect(new MobEffectInstance(MobEffects.f_19615_, 1000, 1));
            Runnable tick = () -> player.m_9236_().tick();
            // The first call only waits for the first hit, so the second call measures a whole gap
            // between two hits.
            ticksToDamage(player, tick);
            gaps.add(ticksToDamage(player, tick));
        }
        // Amplifier 1 halves the stub's 40-tick wither interval to 20, which is the plain-armour
        // gap.
        assertEquals(List.of(20, 24, 26, 30), gaps);
    }

    @Test
    void witherCountSurvivesSavingLoadingAndCopying() {
        Player player = player(EquipmentSlot.LEGS, 3);
        MobEffectInstance wither = new MobEffectInstance(MobEffects.f_19615_, 1000, 1);
        for (int tick = 0; tick < 10; tick++) wither.tick(player, () -> {});
        MobEffectInstance loaded = MobEffectInstance.load(wither.save(new CompoundTag()));
        MobEffectInstance copied = new MobEffectInstance(wither);
        // Level 3 means a 30-tick gap, and 10 of those ticks passed on the original, so 20 remain
        // only if both new instances keep that count.
        assertEquals(20, ticksToDamage(player, () -> loaded.tick(player, () -> {})));
        assertEquals(20, ticksToDamage(player, () -> copied.tick(player, () -> {})));
    }

    private static int ticksToDamage(Player player, Runnable tick) {
        float health = player.m_21223_();
        int ticks = 0;
        while (player.m_21223_() == health) {
            tick.run();
            ticks++;
        }
        return ticks;
    }

    @Test
    void featherFallingTwoOnThoseBootsCapsALongFallAtTen() {
        // The raw damage would be 27, that is 30 less 3, rounded up.
        assertEquals(10.0F, fall(Items.f_42463_, 2, 30));
    }

    @Test
    void featherFallingOneOrOtherBootsDoNotCap() {
        // 20 blocks give 17 raw damage, so 17 means nothing capped it.
        assertEquals(17.0F, fall(Items.f_42463_, 1, 20));
        assertEquals(17.0F, fall(new ArmorItem(EquipmentSlot.FEET), 2, 20));
    }

    private static float fall(Item boots, int level, float distance) {
        Player player = new Player(new Level());
        player.setItemSlot(EquipmentSlot.FEET, enchanted(boots, Enchantments.f_44967_, level));
        player.causeFallDamage(distance);
        return 20 - player.m_21223_();
    }
}
