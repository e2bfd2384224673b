package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Blocks;

/** Stand-in for Minecraft's Items. */
public final class Items {
    public static final Item f_41962_ = new BlockItem(Blocks.f_50094_);
    public static final Item f_42690_ = new Item();
    public static final Item f_42463_ = new ArmorItem(EquipmentSlot.FEET).enchantable(10);
    private Items() {}
}
