package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BlockEntityType;

/** Stand-in for Minecraft's Blocks. */
public final class Blocks {
    public static final Block f_50094_ = new AbstractFurnaceBlock(BlockEntityType.f_58917_);
    private Blocks() {}
}
