package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Minecraft's AbstractFurnaceBlockEntity: burns fuel while there is something to cook and
 * cooks the input by its recipe, one tick of progress per tick. Slots: input, fuel, result.
 */
public abstract class AbstractFurnaceBlockEntity extends BlockEntity implements Container {
    private static final int DEFAULT_COOK_TIME = 200;
    protected NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.f_41583_);
    private final RecipeType<? extends AbstractCookingRecipe> recipeType;
    private int litTime;
    private int litDuration;
    private int cookingProgress;
    private int cookingTotalTime;
    protected final ContainerData f_58311_ = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> litTime;
                case 1 -> litDuration;
                case 2 -> cookingProgress;
                default -> cookingTotalTime;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> litTime = value;
                case 1 -> litDuration = value;
                case 2 -> cookingProgress = value;
                default -> cookingTotalTime = value;
            }
        }

        @Override
        public int m_6499_() { return 4; }
    };

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, RecipeType<? extends AbstractCookingRecipe> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace) {
        if (furnace.litTime > 0) furnace.litTime--;
        ItemStack fuel = furnace.items.get(1);
        AbstractCookingRecipe recipe = furnace.recipe(level);
        boolean canBurn = furnace.canBurn(level.m_9598_(), recipe, furnace.items, furnace.m_6893_());
        if (furnace.litTime <= 0 && canBurn && !fuel.m_41619_()) {
            furnace.litTime = furnace.getBurnDuration(fuel);
            furnace.litDuration = furnace.litTime;
            // Uses up the fuel with no remainder here, unlike Minecraft, which leaves a container
            // item such as the bucket of a lava bucket.
            fuel.setCount(fuel.m_41613_() - 1);
        }

        if (furnace.litTime > 0 && canBurn) {
            furnace.cookingProgress++;
            if (furnace.cookingProgress == furnace.cookingTotalTime) {
                furnace.cookingProgress = 0;
                furnace.cookingTotalTime = recipe.m_43753_();
                if (furnace.burn(level.m_9598_(), recipe, furnace.items, furnace.m_6893_())) furnace.m_6029_(recipe);
            }
        } else {
            // Resets at once here, where Minecraft, for a furnace that is out and cannot relight,
            // takes progress back two ticks at a time.
            furnace.cookingProgress = 0;
        }
    }

    private AbstractCookingRecipe recipe(Level level) { return level.m_7465_().m_44015_(recipeType, this, level).orElse(null); }
    /**
     * Asks only the item here, unlike Forge, which falls back to the vanilla fuel table and posts
     * a fuel burn time event.
     */
    protected int getBurnDuration(ItemStack fuel) { return fuel.m_41619_() ? 0 : fuel.m_41720_().getBurnTime(fuel, recipeType); }

    private boolean canBurn(RegistryAccess registries, Recipe<?> recipe, NonNullList<ItemStack> items, int maxStackSize) {
        if (recipe == null || items.get(0).m_41619_()) return false;
        ItemStack result = recipe.getResult();
        ItemStack output = items.get(2);
        return output.m_41619_() || ItemStack.m_150942_(output, result) && output.m_41613_() + result.m_41613_() <= maxStackSize;
    }

    private boolean burn(RegistryAccess registries, Recipe<?> recipe, NonNullList<ItemStack> items, int maxStackSize) {
        if (!canBurn(registries, recipe, items, maxStackSize)) return false;
        ItemStack output = items.get(2);
        ItemStack result = recipe.getResult();
        if (output.m_41619_()) items.set(2, result);
        else output.setCount(output.m_41613_() + result.m_41613_());
        items.get(0).setCount(items.get(0).m_41613_() - 1);
        return true;
    }

    /** The stand-in keeps nothing of the recipe. */
    public void m_6029_(Recipe<?> recipe) {}
    @Override
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    /** A new input, other than more of the same, starts its cooking over. */
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        boolean same = !stack.m_41619_() && ItemStack.m_150942_(stack, items.get(slot));
        items.set(slot, stack);
        if (slot == 0 && !same && m_58904_() != null) {
            AbstractCookingRecipe recipe = recipe(m_58904_());
            cookingTotalTime = recipe == null ? DEFAULT_COOK_TIME : recipe.m_43753_();
            cookingProgress = 0;
            m_6596_();
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        tag.m_128405_("BurnTime", litTime);
        tag.m_128405_("CookTime", cookingProgress);
        tag.m_128405_("CookTimeTotal", cookingTotalTime);
    }

    /** Items are not saved in the stand-in, so the lit duration comes back from an empty fuel slot. */
    @Override
    public void load(CompoundTag tag) {
        litTime = tag.m_128451_("BurnTime");
        cookingProgress = tag.m_128451_("CookTime");
        cookingTotalTime = tag.m_128451_("CookTimeTotal");
        litDuration = getBurnDuration(items.get(1));
    }
}
