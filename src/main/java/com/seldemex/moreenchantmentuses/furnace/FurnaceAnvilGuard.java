/*
 * Declares a yes-or-no check, made per player, on taking a furnace result.
 */
package com.seldemex.moreenchantmentuses.furnace;

import net.minecraft.world.entity.player.Player;

public interface FurnaceAnvilGuard {
    boolean moreUses$canTakeFurnaceResult(Player player);
}
