package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's RecipeManager: the level's recipes, looked up by type and input. */
public class RecipeManager {
    private final List<Recipe<Container>> recipes = new ArrayList<>();
    public void add(Recipe<Container> recipe) { recipes.add(recipe); }
    @SuppressWarnings("unchecked")
    public <T extends Recipe<Container>> Optional<T> m_44015_(RecipeType<T> type, Container container, Level level) {
        return recipes.stream().filter(recipe -> recipe.getType() == type && recipe.matches(container)).map(recipe -> (T) recipe).findFirst();
    }
}
