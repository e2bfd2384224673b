/*
 * Applies to FurnaceBlockEntity only, so other furnace subtypes keep the default sync. On the
 * sending side, the update tag from super goes through FurnaceVisualSync.updateTag, and the update
 * packet is built from this entity. On receipt, FurnaceVisualSync.accept gets first claim on a
 * tag; if it declines, the default handling loads it. Packets without a tag are ignored.
 */
package com.seldemex.moreenchantmentuses.mixin;

import com.seldemex.moreenchantmentuses.furnace.FurnaceVisualSync;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

/** Sends the furnace visual sync data in block entity update tags and packets. */
@Mixin(FurnaceBlockEntity.class)
public abstract class FurnaceBlockEntitySyncMixin extends AbstractFurnaceBlockEntity {
    /**
     * Needed only to extend the target class; Mixin merges the methods and does not use this
     * constructor.
     */
    protected FurnaceBlockEntitySyncMixin(
            BlockEntityType<?> type,
            BlockPos pos,
            BlockState state,
            RecipeType<? extends AbstractCookingRecipe> recipeType
    ) {
        super(type, pos, state, recipeType);
    }

    @Override
    public CompoundTag m_5995_() {
        // Starts from super's tag and lets FurnaceVisualSync add its data to it.
        return FurnaceVisualSync.updateTag((FurnaceBlockEntity) (Object) this, super.m_5995_());
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Built from this entity via m_195640_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /** Lets the visual sync take the tag before falling back to the default handling. */
    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // When accept returns true, super is skipped and the tag is not given to the default
        // loader.
        if (!FurnaceVisualSync.accept((FurnaceBlockEntity) (Object) this, tag)) {
            super.handleUpdateTag(tag);
        }
    }

    /** Routes the packet's tag through handleUpdateTag. */
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // A packet without a tag changes nothing.
        if (pkt.m_131708_() != null) {
            handleUpdateTag(pkt.m_131708_());
        }
    }

    @Override
    public Packet m_58483_() {
        // Routes m_58483_ to getUpdatePacket so both paths send the same packet.
        return getUpdatePacket();
    }
}
