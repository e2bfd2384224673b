package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's BlockItem: places its block and tells the block who placed it. */
public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block) { this.block = block; BY_BLOCK.put(block, this); }

    public void place(Level level, BlockPos pos, LivingEntity placer, ItemStack stack) {
        BlockState state = block.defaultBlockState();
        level.setBlock(pos, state);
        block.setPlacedBy(level, pos, state, placer, stack);
    }
}
