package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.level.block.entity.BlockEntity;

/** Stand-in for Minecraft's LootContextParams. */
public final class LootContextParams {
    public static final LootContextParam<BlockEntity> f_81462_ = new LootContextParam<>();
    private LootContextParams() {}
}
