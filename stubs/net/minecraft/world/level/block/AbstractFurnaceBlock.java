package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's AbstractFurnaceBlock: holds a furnace block entity of its type. */
public class AbstractFurnaceBlock extends Block {
    private final BlockEntityType<?> type;
    public AbstractFurnaceBlock(BlockEntityType<?> type) { this.type = type; }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return type.create(pos, state); }
    /**
     * Does nothing here, unlike Minecraft, which gives the furnace the stack's custom name.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
}
