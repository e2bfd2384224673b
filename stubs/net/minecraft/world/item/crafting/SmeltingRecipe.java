package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's SmeltingRecipe. */
public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(Item ingredient, ItemStack result, int cookingTime) { super(RecipeType.f_44108_, ingredient, result, cookingTime); }
}
