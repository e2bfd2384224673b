/*
 * Mixin accessor on Creeper: reads and writes swell, and only writes oldSwell.
 */
package com.seldemex.moreenchantmentuses.mixin;

import net.minecraft.world.entity.monster.Creeper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Creeper.class)
public interface CreeperAccessor {
    @Accessor("swell")
    int moreUses$getSwell();

    @Accessor("swell")
    void moreUses$setSwell(int swell);

    @Accessor("oldSwell")
    void moreUses$setOldSwell(int oldSwell);
}
