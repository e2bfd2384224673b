package net.minecraft.world.inventory;

import java.util.Map;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Stand-in for Minecraft's AnvilMenu: puts an enchanted book's enchantments on a copy of the left item
 * where they apply and are compatible, for a level cost of their levels added up.
 */
public class AnvilMenu extends ItemCombinerMenu {
    private final DataSlot f_39002_ = new DataSlot();
    public int f_39000_;
    public AnvilMenu(int containerId, Inventory inventory) { super(null, containerId, inventory, null); }
    @Override
    public void createResult() {
        ItemStack left = f_39769_.m_8020_(0);
        ItemStack book = f_39769_.m_8020_(1);
        ItemStack result = left.m_41777_();
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(result);
        int cost = 0;
        if (!left.m_41619_() && book.m_150930_(Items.f_42690_)) {
            for (Map.Entry<Enchantment, Integer> added : EnchantmentHelper.m_44831_(book).entrySet()) {
                Enchantment enchantment = added.getKey();
                if (enchantment.canEnchant(left) && enchantments.keySet().stream()
                        .allMatch(other -> other == enchantment || other.isCompatibleWith(enchantment))) {
                    // Equal levels stay as they are here, unlike Minecraft's anvil, where
                    // combining two equal levels raises the level by one.
                    enchantments.merge(enchantment, added.getValue(), Math::max);
                    cost += added.getValue();
                }
            }
        }

        EnchantmentHelper.m_44865_(enchantments, result);
        f_39768_.m_6836_(0, cost > 0 ? result : ItemStack.f_41583_);
        f_39002_.m_6422_(cost);
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasStack) {
        return (player.m_150110_().f_35937_ || player.f_36078_ >= f_39002_.m_6501_()) && f_39002_.m_6501_() > 0;
    }

    @Override
    protected void onTake(Player player, ItemStack stack) {
        if (!player.m_150110_().f_35937_) player.f_36078_ -= f_39002_.m_6501_();
        f_39769_.m_6836_(0, ItemStack.f_41583_);
        f_39769_.m_6836_(1, ItemStack.f_41583_);
        f_39002_.m_6422_(0);
    }
}
