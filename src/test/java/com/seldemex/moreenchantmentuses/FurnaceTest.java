/*
 * Checks enchanted furnaces end to end: anvil enchanting, faster cooking and longer fuel once
 * placed, carry-over of partial progress, saving and loading, screen data, drops on breaking, and
 * client sync with glint rendering. Tests share a level holding two smelting recipes, one of 200
 * ticks and one of 1 tick, and a player given 30 levels. place spaces furnaces two blocks apart
 * along x from 0, and FurnaceAccessor exposes the internal counters the assertions read.
 */
package com.seldemex.moreenchantmentuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.seldemex.moreenchantmentuses.client.FurnaceGlintRenderType;
import com.seldemex.moreenchantmentuses.furnace.FurnaceEnchantments;
import com.seldemex.moreenchantmentuses.mixin.FurnaceAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.phys.Vec3;

class FurnaceTest extends ModTest {
    private final Level level = new Level();
    private final Player player = new Player(level);
    private final Item raw = new Item();
    private final Item quick = new Item();
    /**
     * Counts furnaces placed so far; the first lands at x 0, which the breaking test relies on.
     */
    private int placed;

    @BeforeEach
    void recipes() {
        player.f_36078_ = 30;
        // The 1-tick recipe lets a single tick finish more than one item.
        level.m_7465_().add(new SmeltingRecipe(raw, new ItemStack(new Item()), 200));
        level.m_7465_().add(new SmeltingRecipe(quick, new ItemStack(new Item()), 1));
    }

    private static ItemStack furnace(int efficiency, int unbreaking) {
        ItemStack furnace = new ItemStack(Items.f_41962_);
        EnchantmentHelper.m_44865_(Map.of(Enchantments.f_44984_, efficiency, Enchantments.f_44986_, unbreaking), furnace);
        return furnace;
    }

    /**
     * Fills the input and fuel slots with 64 each, far more than any test here uses up.
     */
    private AbstractFurnaceBlockEntity place(ItemStack furnace, Item input, int fuelTicks) {
        BlockPos pos = new BlockPos(placed++ * 2, 0, 0);
        ((BlockItem) Items.f_41962_).place(level, pos, player, furnace);
        AbstractFurnaceBlockEntity entity = (AbstractFurnaceBlockEntity) level.m_7702_(pos);
        entity.m_6836_(0, new ItemStack(input, 64));
        entity.m_6836_(1, new ItemStack(new Item().fuel(fuelTicks), 64));
        return entity;
    }

    private static AnvilMenu anvil(ItemStack left, ItemStack right) {
        AnvilMenu anvil = new AnvilMenu(0, new Inventory());
        anvil.setInput(0, left);
        anvil.setInput(1, right);
        return anvil;
    }

    /**
     * Every book made here is level 3.
     */
    private static ItemStack book(Enchantment enchantment) {
        return enchanted(Items.f_42690_, enchantment, 3);
    }

    @Test
    void anvilGivesAnEnchantedFurnaceToAPlayerWithTheLevels() {
        // A level-3 book gives level 3 and costs 3 of the player's 30 levels, leaving 27.
        ItemStack taken = anvil(new ItemStack(Items.f_41962_), book(Enchantments.f_44984_)).takeResult(player);
        assertEquals(3, EnchantmentHelper.m_44843_(Enchantments.f_44984_, taken));
        assertEquals(27, player.f_36078_);
    }

    @Test
    void anvilGivesNothingForStacksAndRefusesWhatNoLongerMatches() {
        // A stack of two furnaces, or a stack of two books, gets an empty result.
        assertTrue(anvil(new ItemStack(Items.f_41962_, 2), book(Enchantments.f_44984_)).getResult().m_41619_());
        ItemStack books = book(Enchantments.f_44986_);
        books.setCount(2);
        assertTrue(anvil(new ItemStack(Items.f_41962_), books).getResult().m_41619_());
        // A player with no levels takes nothing.
        assertTrue(anvil(new ItemStack(Items.f_41962_), book(Enchantments.f_44984_)).takeResult(new Player(level)).m_41619_());
        ItemStack book = book(Enchantments.f_44984_);
        AnvilMenu changedBook = anvil(new ItemStack(Items.f_41962_), book);
        // Changing the book after the result was computed makes the take refuse, as does changing
        // the result's count; the final check shows that no refused take cost levels.
        EnchantmentHelper.m_44865_(Map.of(Enchantments.f_44984_, 1), book);
        assertTrue(changedBook.takeResult(player).m_41619_());
        AnvilMenu changedResult = anvil(new ItemStack(Items.f_41962_), book(Enchantments.f_44984_));
        changedResult.getResult().setCount(2);
        assertTrue(changedResult.takeResult(player).m_41619_());
        assertEquals(30, player.f_36078_);
    }

    @Test
    void enchantedFurnaceCooksMoreAndItsFuelLastsLonger() {
        // The expected numbers fit 1.5 ticks of progress per tick and 320-tick fuel for the 5/3
        // furnace: 1000 × 1.5 / 200 gives 7 whole items, and 1000 ticks need 4 fuels of 320,
        // leaving 60. The plain furnace makes 5 items and burns 5 fuel.
        AbstractFurnaceBlockEntity enchanted = place(furnace(5, 3), raw, 200);
        AbstractFurnaceBlockEntity plain = place(new ItemStack(Items.f_41962_), raw, 200);
        ticks(level, 1000);
        assertEquals(List.of(7, 60), List.of(enchanted.m_8020_(2).m_41613_(), enchanted.m_8020_(1).m_41613_()));
        assertEquals(List.of(5, 59), List.of(plain.m_8020_(2).m_41613_(), plain.m_8020_(1).m_41613_()));
    }

    @Test
    void surplusProgressCarriesIntoTheNextItemsAndFuelRemainderIntoTheNextFuel() {
        // At Efficiency 5, 134 ticks give 201 ticks of progress: one 200-tick item, with 1 carried
        // over rather than dropped.
        AbstractFurnaceBlockEntity slow = place(furnace(5, 0), raw, 1000);
        ticks(level, 134);
        assertEquals(1, slow.m_8020_(2).m_41613_());
        assertEquals(1, ((FurnaceAccessor) slow).moreUses$getCookingProgress());
        // With the 1-tick recipe, 2 ticks × 1.5 = 3 items, so surplus progress finishes more than
        // one item in a tick.
        AbstractFurnaceBlockEntity fast = place(furnace(5, 0), quick, 1000);
        ticks(level, 2);
        assertEquals(3, fast.m_8020_(2).m_41613_());
        // 3-tick fuel at Unbreaking 1 lights for 3 ticks, then for 4. This fits 3.6 ticks per
        // fuel, where 3 are kept and 0.6 is carried, then 3.6 + 0.6 = 4.2.
        AbstractFurnaceBlockEntity fuel = place(furnace(0, 1), raw, 3);
        FurnaceAccessor access = (FurnaceAccessor) fuel;
        level.tick();
        assertEquals(3, access.moreUses$getLitDuration());
        ticks(level, 3);
        assertEquals(4, access.moreUses$getLitDuration());
    }

    @Test
    void savingKeepsLevelsAndRemaindersAndAPlainFurnaceWritesNoSection() {
        // After 3 ticks at Efficiency 5, progress is 4.5 ticks, held as 4 plus 5 tenths. Loading
        // into a plain furnace brings back the levels, those tenths and the 320-tick lit duration.
        AbstractFurnaceBlockEntity furnace = place(furnace(5, 3), raw, 200);
        ticks(level, 3);
        CompoundTag saved = furnace.saveWithoutMetadata();
        AbstractFurnaceBlockEntity loaded = place(new ItemStack(Items.f_41962_), raw, 200);
        loaded.load(saved);
        FurnaceEnchantments state = FurnaceEnchantments.of(loaded);
        assertEquals(List.of(5, 3, 5, 320), List.of(state.efficiency(), state.unbreaking(), state.cookFractionTenths(),
                ((FurnaceAccessor) loaded).moreUses$getLitDuration()));
        // A furnace without enchantments writes no NBT_KEY compound.
        assertFalse(place(new ItemStack(Items.f_41962_), raw, 200).saveWithoutMetadata().m_128425_(FurnaceEnchantments.NBT_KEY, Tag.TAG_COMPOUND));
    }

    @Test
    void screenRescalesLongBurnsAndShowsTenthsOfProgress() {
        // The 30000-tick fuel at Unbreaking 3 runs past 32767, so data 0 and 1 come out rescaled:
        // 32767 for the whole burn and 32766 after 2 ticks. Data 2 and 3 give progress in tenths:
        // 2 ticks × 15 = 30, out of 200 × 10 = 2000.
        AbstractFurnaceBlockEntity furnace = place(furnace(5, 3), raw, 30000);
        ticks(level, 2);
        ContainerData data = ((FurnaceAccessor) furnace).moreUses$getDataAccess();
        assertEquals(List.of(32766, 32767, 30, 2000), List.of(data.m_6413_(0), data.m_6413_(1), data.m_6413_(2), data.m_6413_(3)));
    }

    @Test
    void aDifferentInputResetsThePartialProgress() {
        AbstractFurnaceBlockEntity furnace = place(furnace(5, 0), raw, 200);
        ticks(level, 3);
        // Putting a different item into the input slot drops the carried tenths to 0.
        furnace.m_6836_(0, new ItemStack(quick));
        assertEquals(0, FurnaceEnchantments.of(furnace).cookFractionTenths());
    }

    @Test
    void breakingAnEnchantedFurnaceDropsItsEnchantments() {
        // This is the test's first placement, so the furnace sits at (0, 0, 0).
        place(furnace(5, 3), raw, 200);
        List<ItemStack> drops = level.destroyBlock(new BlockPos(0, 0, 0));
        assertEquals(Map.of(Enchantments.f_44984_, 5, Enchantments.f_44986_, 3), EnchantmentHelper.m_44831_(drops.get(0)));
    }

    /**
     * Renders the client level's copy at the server entity's position and counts vertices in the
     * SURFACE glint buffer.
     */
    private int glintVertices(AbstractFurnaceBlockEntity server) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        BlockEntityRenderers.render(Minecraft.m_91087_().f_91073_.m_7702_(server.m_58899_()), new Vec3(0, 2, -3), buffers);
        return buffers.vertices(FurnaceGlintRenderType.SURFACE).size();
    }

    @Test
    void clientFurnaceHoldsTheLevelsAndGlintsOnTheFacesNotHidden() {
        AbstractFurnaceBlockEntity enchanted = place(furnace(2, 1), raw, 200);
        // With the block above hiding the top face, 5 faces × 4 vertices = 20.
        level.setBlock(enchanted.m_58899_().m_121945_(Direction.UP), new Block().defaultBlockState());
        FurnaceEnchantments client = FurnaceEnchantments.of((AbstractFurnaceBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(enchanted.m_58899_()));
        assertEquals(List.of(2, 1, 5 * 4), List.of(client.efficiency(), client.unbreaking(), glintVertices(enchanted)));
        assertEquals(0, glintVertices(place(new ItemStack(Items.f_41962_), raw, 200)));
        // At 0 this client option turns the glint off; finally restores 0.75 so a failed assertion
        // cannot leave it at 0 for later tests.
        Minecraft.m_91087_().f_91066_.m_267782_().set(0.0);
        try {
            assertEquals(0, glintVertices(enchanted));
        } finally {
            Minecraft.m_91087_().f_91066_.m_267782_().set(0.75);
        }
    }

    @Test
    void updateCarriesOnlyTheLevelsAndATagWithoutThemLoadsAsUsual() {
        AbstractFurnaceBlockEntity server = place(furnace(2, 1), raw, 200);
        ticks(level, 3);
        // Flag 2 sends the block update to the client. The cook fraction stays on the server: 6
        // tenths after 3 ticks at Efficiency 2 (3 × 1.2 = 3.6), while the client reads 0.
        level.m_7260_(server.m_58899_(), server.m_58900_(), server.m_58900_(), 2);
        AbstractFurnaceBlockEntity client = (AbstractFurnaceBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(server.m_58899_());
        assertEquals(List.of(6, 0), List.of(FurnaceEnchantments.of(server).cookFractionTenths(), FurnaceEnchantments.of(client).cookFractionTenths()));
        assertFalse(server.m_5995_().m_128425_(FurnaceEnchantments.NBT_KEY, Tag.TAG_COMPOUND));
        CompoundTag plain = new CompoundTag();
        // A tag holding only CookTime, with no NBT_KEY section, still loads its progress on the
        // client, 7 here.
        plain.m_128405_("CookTime", 7);
        client.handleUpdateTag(plain);
        assertEquals(7, ((FurnaceAccessor) client).moreUses$getCookingProgress());
    }
}
