/*
 * Swaps the addFreshEntity call inside CrossbowItem.shootProjectile for one that first hands the
 * projectile and crossbow to FireworkBoost.mark. The trailing parameters receive shootProjectile's
 * own arguments, which is how the crossbow stack reaches the redirect.
 */
package com.seldemex.moreenchantmentuses.mixin;

import com.seldemex.moreenchantmentuses.mechanics.FireworkBoost;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(CrossbowItem.class)
public abstract class CrossbowItemMixin {
    /**
     * Tags the projectile with the crossbow's Firework Boost before it enters the level.
     */
    @Redirect(
            method = "shootProjectile",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;addFreshEntity(Lnet/minecraft/world/entity/Entity;)Z")
    )
    private static boolean moreUses$markFirework(Level level, Entity projectile,
            Level shooterLevel, LivingEntity shooter, ItemStack crossbow, Vec3 motion) {
        // Marking comes before the spawn so the projectile already carries the tag when it enters
        // the level; the spawn's boolean is passed back unchanged.
        FireworkBoost.mark(projectile, crossbow);
        return level.addFreshEntity(projectile);
    }
}
