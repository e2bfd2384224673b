package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Block. */
public class Block {
    private final BlockState defaultState = new BlockState(this);
    public BlockState defaultBlockState() { return defaultState; }
    /**
     * Gives null for a block with no item here, unlike Minecraft, which gives air.
     */
    public Item asItem() { return Item.BY_BLOCK.get(this); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    /** A face shows unless the neighbouring position holds a block; every block is full here. */
    public static boolean m_152444_(BlockState state, Level level, BlockPos pos, Direction side, BlockPos neighbor) {
        return level.getBlockState(neighbor) == null;
    }
}
