package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's BlockEntity. */
public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private final BlockState blockState;
    private Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public Level m_58904_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos m_58899_() { return worldPosition; }
    public BlockState m_58900_() { return blockState; }

    /** Nothing is written to disk in the stand-in. */
    public void m_6596_() {}
    protected void saveAdditional(CompoundTag tag) {}
    public void load(CompoundTag tag) {}
    public CompoundTag saveWithoutMetadata() { CompoundTag tag = new CompoundTag(); saveAdditional(tag); return tag; }
    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet m_58483_() { return null; }
    public void handleUpdateTag(CompoundTag tag) { load(tag); }
    /**
     * Passes whatever m_131708_ returns straight to load with no null check, where Forge's default
     * skips load when the packet carries no tag.
     */
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) { load(packet.m_131708_()); }
}
