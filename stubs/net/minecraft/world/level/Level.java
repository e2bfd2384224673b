package net.minecraft.world.level;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.loot.LootModifierManager;

/**
 * Stand-in for Minecraft's Level. A new server level opens a client level beside it, in the same
 * process as in single player; the server passes blocks, entities and block entity updates to it.
 */
public class Level {
    public final boolean f_46443_;
    private final RecipeManager recipes = new RecipeManager();
    private final RegistryAccess registries = new RegistryAccess();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private long gameTime;
    public Level() { this(false); Minecraft.m_91087_().f_91073_ = new ClientLevel(); }
    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    private static Level client() { return Minecraft.m_91087_().f_91073_; }
    public long m_46467_() { return gameTime; }
    public RecipeManager m_7465_() { return recipes; }
    public RegistryAccess m_9598_() { return registries; }
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public Entity m_6815_(int id) { return entities.get(id); }
    public Collection<Entity> entities() { return entities.values(); }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        BlockEntity blockEntity = state.block().newBlockEntity(pos, state);
        if (blockEntity != null) { blockEntity.setLevel(this); blockEntities.put(pos, blockEntity); }
        if (!f_46443_) client().blocks.put(pos, state);
    }

    /** Adds the entity; the client gets a copy under the same id where the entity can be made from a level alone. */
    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        if (!f_46443_) {
            try {
                Entity copy = entity.getClass().getConstructor(Level.class).newInstance(client());
                copy.setId(entity.m_19879_());
                copy.setPos(entity.position());
                client().entities.put(copy.m_19879_(), copy);
            } catch (ReflectiveOperationException noCopy) {
                // Such an entity stays on the server.
            }
        }

        // Always true here, unlike Minecraft's server level, which gives false when the entity is
        // refused, for example by a cancelled join event.
        return true;
    }

    /** With flag 2, hands the block entity's update to the client's block entity, creating that first. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = blockEntities.get(pos);
        if (f_46443_ || blockEntity == null || (flags & 2) == 0) return;
        BlockEntity copy = client().blockEntities.computeIfAbsent(pos, at -> {
            BlockEntity created = blockEntity.getType().create(at, newState);
            created.setLevel(client());
            created.handleUpdateTag(blockEntity.m_5995_());
            return created;
        });
        if (blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) copy.onDataPacket(null, packet);
    }

    /** Removes the block and returns its drops: its own item, through the global loot modifiers. */
    public List<ItemStack> destroyBlock(BlockPos pos) {
        // Returns the drops instead of spawning them, unlike Minecraft's destroyBlock, which drops
        // them into the level and returns whether a block was removed.
        BlockState state = blocks.remove(pos);
        BlockEntity blockEntity = blockEntities.remove(pos);
        Map<LootContextParam<?>, Object> params = new HashMap<>();
        if (blockEntity != null) params.put(LootContextParams.f_81462_, blockEntity);
        // The drop is always the block's own item here, not the block's loot table.
        ObjectArrayList<ItemStack> drops = ObjectArrayList.of(new ItemStack(state.block().asItem()));
        return LootModifierManager.modifyLoot(drops, new LootContext(params));
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities.values())) { if (!entity.isRemoved()) entity.tick(); }
        entities.values().removeIf(Entity::isRemoved);
        if (!f_46443_) {
            blockEntities.forEach((pos, blockEntity) -> {
                // Only furnace block entities tick here, unlike Minecraft, which ticks every
                // ticking block entity.
                if (blockEntity instanceof AbstractFurnaceBlockEntity furnace) {
                    AbstractFurnaceBlockEntity.serverTick(this, pos, blockEntity.m_58900_(), furnace);
                }
            });
            // The client level ticks only from the server level's tick here, unlike Minecraft,
            // where the client ticks its level on its own.
            client().tick();
        }
    }
}
