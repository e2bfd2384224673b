package net.minecraft.world.level.block.entity;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's BlockEntityType. */
public final class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<FurnaceBlockEntity> f_58917_ = new BlockEntityType<>(FurnaceBlockEntity::new);
    private final BiFunction<BlockPos, BlockState, T> factory;
    /**
     * Takes only a factory, without Minecraft's set of valid blocks.
     */
    private BlockEntityType(BiFunction<BlockPos, BlockState, T> factory) { this.factory = factory; }
    public T create(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
}
