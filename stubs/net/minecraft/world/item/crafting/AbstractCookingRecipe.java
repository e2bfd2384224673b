package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's AbstractCookingRecipe: one ingredient cooked into a result over a time. */
public abstract class AbstractCookingRecipe implements Recipe<Container> {
    private final RecipeType<?> type;
    private final Item ingredient;
    private final ItemStack result;
    private final int cookingTime;

    protected AbstractCookingRecipe(RecipeType<?> type, Item ingredient, ItemStack result, int cookingTime) {
        this.type = type;
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    @Override
    public RecipeType<?> getType() { return type; }
    @Override
    public boolean matches(Container container) { return container.m_8020_(0).m_150930_(ingredient); }
    @Override
    public ItemStack getResult() { return result.m_41777_(); }
    public int m_43753_() { return cookingTime; }
}
