package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's ItemCombinerMenu. */
public abstract class ItemCombinerMenu {
    protected final SimpleContainer f_39769_ = new SimpleContainer(2);
    protected final SimpleContainer f_39768_ = new SimpleContainer(1);
    /**
     * Arguments are ignored here; Minecraft keeps them and adds the inventory slots.
     */
    protected ItemCombinerMenu(MenuType<?> menuType, int containerId, Inventory inventory, ContainerLevelAccess access) {}
    protected abstract void createResult();
    protected abstract boolean mayPickup(Player player, boolean hasStack);
    protected abstract void onTake(Player player, ItemStack stack);

    /** Nothing watches the menu in the stand-in. */
    public void m_38946_() {}
    public void setInput(int slot, ItemStack stack) { f_39769_.m_6836_(slot, stack); createResult(); }
    public ItemStack getResult() { return f_39768_.m_8020_(0); }

    /** Returns the result the player takes, or an empty stack where taking is refused. */
    public ItemStack takeResult(Player player) {
        ItemStack result = getResult();
        if (result.m_41619_() || !mayPickup(player, true)) return ItemStack.f_41583_;
        onTake(player, result);
        f_39768_.m_6836_(0, ItemStack.f_41583_);
        return result;
    }
}
