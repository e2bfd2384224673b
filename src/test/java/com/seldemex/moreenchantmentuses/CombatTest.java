/*
 * Checks the combat features, starting each test from a player holding an Explosion Interrupt tool
 * beside a creeper that has swelled for 25 ticks. The fuse tests read the swell through
 * CreeperAccessor on both the server creeper and its client copy, looked up by entity id. The
 * rocket test builds its own level for each shot.
 */
package com.seldemex.moreenchantmentuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.seldemex.moreenchantmentuses.enchantment.ModEnchantments;
import com.seldemex.moreenchantmentuses.mixin.CreeperAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

class CombatTest extends ModTest {
    private Level level;
    private Player player;
    private Creeper creeper;

    @BeforeEach
    void swellingCreeperAndChargedPlayer() {
        level = new Level();
        player = new Player(level);
        player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(new TieredItem().damage(6), ModEnchantments.EXPLOSION_INTERRUPT.get(), 1));
        level.addFreshEntity(player);
        creeper = new Creeper(level);
        level.addFreshEntity(creeper);
        creeper.setSwellDir(1);
        ticks(level, 25);
    }

    private static int swell(Creeper creeper) {
        return ((CreeperAccessor) creeper).moreUses$getSwell();
    }

    /**
     * The client copy shares the server creeper's entity id.
     */
    private static Creeper client(Creeper creeper) {
        return (Creeper) Minecraft.m_91087_().f_91073_.m_6815_(creeper.m_19879_());
    }

    @Test
    void chargedHitResetsTheFuseOnServerAndClient() {
        assertEquals(25, swell(client(creeper)));
        player.attack(creeper);
        assertEquals(0, swell(creeper));
        assertEquals(0, swell(client(creeper)));
        // Ten further ticks after the reset leave the creeper in the level, so the restarted fuse
        // has not run out.
        ticks(level, 10);
        assertFalse(creeper.isRemoved());
    }

    @Test
    void weakSwingOtherToolOrCalmCreeperChangesNothing() {
        ItemStack enchantedTool = player.m_21205_();
        // This first hit is charged and resets the fuse to 0; the second, three ticks later, is
        // too weak, so the swell stays at 3.
        player.attack(creeper);
        ticks(level, 3);
        player.attack(creeper);
        assertEquals(3, swell(creeper));
        // A charged hit with an unenchanted tool also leaves the swell alone: 3 plus 10 ticks is
        // 13.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(new TieredItem().damage(6)));
        ticks(level, 10);
        player.attack(creeper);
        assertEquals(13, swell(creeper));
        player.setItemSlot(EquipmentSlot.MAINHAND, enchantedTool);
        Creeper calm = new Creeper(level);
        level.addFreshEntity(calm);
        // Only the client copy of calm swells while the server creeper stays calm, so the hit
        // sends no reset and the client keeps 10.
        client(calm).setSwellDir(1);
        ticks(level, 10);
        player.attack(calm);
        assertEquals(10, swell(client(calm)));
    }

    @Test
    void hitInALaterTickThanItsAttackDoesNotReset() {
        Player other = new Player(level);
        // Ticking other on its own charges its swing without advancing the level.
        for (int tick = 0; tick < 10; tick++) other.tick();
        other.setItemSlot(EquipmentSlot.MAINHAND, player.m_21205_());
        // The attack event is posted by hand and a level tick passes before the hurt arrives, so
        // event and damage fall in different ticks; the swell goes from 25 to 26 and is not reset.
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(other, creeper));
        level.tick();
        creeper.m_6469_(new DamageSource(DamageTypes.f_268464_, other, other), 7);
        assertEquals(26, swell(creeper));
    }

    @Test
    void boostedRocketHurtsOneAndAHalfTimesAsMuch() {
        // The 1e-4 tolerance absorbs float rounding in the 1.5 ratio.
        assertEquals(1.5F * rocketDamage(0), rocketDamage(1), 1e-4F);
    }

    private static float rocketDamage(int boost) {
        Level level = new Level();
        LivingEntity target = new LivingEntity(level);
        target.setPos(new Vec3(0, 0, 19));
        level.addFreshEntity(target);
        CrossbowItem.shootProjectile(level, new Player(level), enchanted(new CrossbowItem(), ModEnchantments.FIREWORK_BOOST.get(), boost), new Vec3(0, 0, 1));
        ticks(level, 20);
        return 20 - target.m_21223_();
    }
}
