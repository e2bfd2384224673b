package net.minecraft.world.item.crafting;

/** Stand-in for Minecraft's RecipeType. */
public final class RecipeType<T extends Recipe<?>> {
    public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>();
}
