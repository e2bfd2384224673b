package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Recipe. */
public interface Recipe<C> {
    RecipeType<?> getType();
    boolean matches(C container);
    ItemStack getResult();
}
