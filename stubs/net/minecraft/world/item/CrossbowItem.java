package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's CrossbowItem. */
public class CrossbowItem extends ProjectileWeaponItem {
    /** Launches the charged rocket, owned by the shooter, into the level. */
    public static void shootProjectile(Level level, LivingEntity shooter, ItemStack crossbow, Vec3 motion) {
        // Rockets only; Minecraft also shoots arrows.
        Entity projectile = new FireworkRocketEntity(level, shooter, motion);
        level.addFreshEntity(projectile);
    }
}
