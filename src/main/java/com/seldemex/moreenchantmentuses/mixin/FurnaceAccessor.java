/*
 * Mixin accessor and invoker applied to AbstractFurnaceBlockEntity. A furnace entity is cast to
 * this type to read or write fields and call methods that are otherwise out of reach. Each name
 * and signature must match its target, or Mixin fails when applying it. The furnace mixin uses it
 * to keep litDuration across save and load, and to get the unredirected burn duration.
 */
package com.seldemex.moreenchantmentuses.mixin;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes private furnace fields and methods. */
@Mixin(AbstractFurnaceBlockEntity.class)
public interface FurnaceAccessor {
    @Accessor("litTime")
    int moreUses$getLitTime();

    /**
     * Read at save and written after load, so enchantment state can adjust the stored lit length.
     */
    @Accessor("litDuration")
    int moreUses$getLitDuration();

    @Accessor("litDuration")
    void moreUses$setLitDuration(int duration);

    @Accessor("cookingProgress")
    int moreUses$getCookingProgress();

    @Accessor("cookingProgress")
    void moreUses$setCookingProgress(int progress);

    @Accessor("cookingTotalTime")
    int moreUses$getCookingTotalTime();

    @Accessor("cookingTotalTime")
    void moreUses$setCookingTotalTime(int total);

    @Accessor("items")
    NonNullList<ItemStack> moreUses$getItems();

    @Accessor("dataAccess")
    ContainerData moreUses$getDataAccess();

    /**
     * Calls the method itself, not the serverTick call site that is redirected, so it returns the
     * vanilla burn length.
     */
    @Invoker("getBurnDuration")
    int moreUses$getBaseBurnDuration(ItemStack fuel);

    /**
     * Arguments are passed straight to the furnace's own canBurn, in the same order.
     */
    @Invoker("canBurn")
    boolean moreUses$canBurn(
            RegistryAccess registries,
            Recipe<?> recipe,
            NonNullList<ItemStack> items,
            int maxStackSize
    );

    /**
     * Same argument order as canBurn above.
     */
    @Invoker("burn")
    boolean moreUses$burn(
            RegistryAccess registries,
            Recipe<?> recipe,
            NonNullList<ItemStack> items,
            int maxStackSize
    );
}
