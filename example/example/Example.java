/*
 * Drives the mod through one scripted session and prints each outcome. After loading, it lists
 * what the registries hold and what the enchanting table offers three tools. It then runs scenes
 * for the creeper fuse, crossbow rockets, poison and wither, a fall, anvil work on a furnace,
 * smelting, save and load, breaking, and client rendering. Most scenes build a fresh Level and
 * Player. The anvil scene's level, player and enchanted furnace stack carry on through the
 * smelting, breaking and rendering scenes, which find their furnaces again by position. Several
 * scenes mirror cases that the tests check with assertions.
 */
package example;

import java.util.List;
import java.util.Map;

import com.seldemex.moreenchantmentuses.MoreEnchantmentUses;
import com.seldemex.moreenchantmentuses.client.FurnaceGlintRenderType;
import com.seldemex.moreenchantmentuses.enchantment.ModEnchantments;
import com.seldemex.moreenchantmentuses.furnace.FurnaceEnchantments;
import com.seldemex.moreenchantmentuses.mixin.CreeperAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod into the stand-in as Forge would, then plays one short session, one step a job. */
public final class Example {
    private Example() {}

    public static void main(String[] args) throws Exception {
        // Stays ahead of every registry listing and ModEnchantments lookup below, because those
        // read what loading registered.
        ModLoader.load(MoreEnchantmentUses.class);
        ForgeRegistries.ENCHANTMENTS.getEntries().forEach((id, enchantment) -> System.out.println("registered " + id + ", maximum level " + enchantment.m_6586_()));
        System.out.println("registered loot modifier codec " + ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getEntries().keySet());

        // The three items are shears, a TieredItem built with enchantable(14) and damage(6), and a
        // ProjectileWeaponItem built with enchantable(1). EligibilityTest expects Explosion
        // Interrupt for the shears and nothing for the ranged weapon.
        for (Item tool : List.of(new ShearsItem(), new TieredItem().enchantable(14).damage(6), new ProjectileWeaponItem().enchantable(1))) {
            // offers is keyed by Enchantment object, so the printout walks the registry entries
            // and keeps those whose value was offered, labelling each with its id path and level.
            Map<Enchantment, Integer> offers = EnchantmentHelper.getAvailableEnchantmentResults(20, new ItemStack(tool));
            System.out.println("the table offers " + tool.getClass().getSimpleName() + " at power 20: " + ForgeRegistries.ENCHANTMENTS.getEntries().entrySet().stream()
                    .filter(entry -> offers.containsKey(entry.getValue())).map(entry -> entry.getKey().path() + " " + offers.get(entry.getValue())).toList());
        }

        Level level = new Level();
        Player player = new Player(level);
        // The hit below resets the fuse only because this main-hand tool carries Explosion
        // Interrupt; CombatTest shows an unenchanted tool leaving the swell alone.
        player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(new TieredItem().damage(6), ModEnchantments.EXPLOSION_INTERRUPT.get(), 1));
        level.addFreshEntity(player);
        Creeper creeper = new Creeper(level);
        level.addFreshEntity(creeper);
        creeper.setSwellDir(1);
        // With swell direction 1, 25 ticks take the swell from 0 to 25, the value CombatTest reads
        // on the client copy.
        ticks(level, 25);
        CreeperAccessor server = (CreeperAccessor) creeper;
        // The client copy is found by the same entity id in the client level, so both printouts
        // show whether the reset reached the client too.
        CreeperAccessor client = (CreeperAccessor) Minecraft.m_91087_().f_91073_.m_6815_(creeper.m_19879_());
        System.out.println("creeper swell before a fully charged hit: server " + server.moreUses$getSwell() + ", client " + client.moreUses$getSwell());
        player.attack(creeper);
        System.out.println("creeper swell after: server " + server.moreUses$getSwell() + ", client " + client.moreUses$getSwell());

        for (int boost = 0; boost <= 1; boost++) {
            level = new Level();
            LivingEntity target = new LivingEntity(level);
            target.setPos(new Vec3(0, 0, 19));
            level.addFreshEntity(target);
            // Level 0 leaves the crossbow unenchanted, giving the baseline. The target sits 19
            // blocks along +z, the shot's direction, and the damage is 20 minus what m_21223_
            // returns after 20 ticks. CombatTest expects level 1 to give 1.5 times the baseline.
            CrossbowItem.shootProjectile(level, new Player(level), enchanted(new CrossbowItem(), ModEnchantments.FIREWORK_BOOST.get(), boost), new Vec3(0, 0, 1));
            ticks(level, 20);
            System.out.println("rocket from a crossbow with Firework Boost " + boost + " does " + (20 - target.m_21223_()) + " damage");
        }

        for (int protection = 0; protection <= 3; protection++) {
            // Poison Protection tops out at 2 (its maximum level in LoadingTest), so the last pass
            // repeats level 2 and the protection <= 2 check skips its duplicate poison line.
            int poison = Math.min(2, protection);
            // A new Player in a new Level each pass keeps effects and health from leaking between
            // passes.
            player = new Player(new Level());
            player.setItemSlot(EquipmentSlot.CHEST, enchanted(new ArmorItem(EquipmentSlot.CHEST), ModEnchantments.POISON_PROTECTION.get(), poison));
            player.setItemSlot(EquipmentSlot.LEGS, enchanted(new ArmorItem(EquipmentSlot.LEGS), ModEnchantments.WITHER_PROTECTION.get(), protection));
            player.m_9236_().addFreshEntity(player);
            player.setHealth(10);
            player.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0));
            ticks(player.m_9236_(), 600);
            float poisoned = player.m_21223_();
            // Health goes back to 20 after the poison phase, so the second effect, printed as
            // wither II, is measured from full.
            player.setHealth(20);
            player.addEffect(new MobEffectInstance(MobEffects.f_19615_, 200, 1));
            ticks(player.m_9236_(), 200);
            if (protection <= 2) System.out.println("with Poison Protection " + poison + ", poison leaves " + poisoned + " of 10 health");
            System.out.println("with Wither Protection " + protection + ", wither II does " + (int) (20 - player.m_21223_()) + " damage ticks in 200");
        }

        player = new Player(new Level());
        player.setItemSlot(EquipmentSlot.FEET, enchanted(Items.f_42463_, Enchantments.f_44967_, 2));
        // The fall is taken by a fresh player wearing only the enchanted boots; the printed damage
        // is 20 minus m_21223_ afterwards.
        player.causeFallDamage(30);
        System.out.println("a fall of 30 blocks with Feather Falling II on the boots does " + (20 - player.m_21223_()) + " damage");

        level = new Level();
        player = new Player(level);
        // Thirty levels cover both anvil steps; FurnaceTest shows one level-3 book costing 3 of
        // them.
        player.f_36078_ = 30;
        ItemStack furnace = new ItemStack(Items.f_41962_);
        // Each result becomes the next left input, so the second book, at level 3, is added to a
        // furnace that already holds the first, at level 5.
        for (Enchantment book : List.of(Enchantments.f_44984_, Enchantments.f_44986_)) {
            AnvilMenu anvil = new AnvilMenu(0, new Inventory());
            anvil.setInput(0, furnace);
            anvil.setInput(1, enchanted(Items.f_42690_, book, book == Enchantments.f_44984_ ? 5 : 3));
            furnace = anvil.takeResult(player);
            System.out.println("the anvil gives " + describe(furnace) + ", leaving the player " + player.f_36078_ + " levels");
        }

        Item raw = new Item();
        level.m_7465_().add(new SmeltingRecipe(raw, new ItemStack(new Item()), 200));
        for (ItemStack item : List.of(furnace, new ItemStack(Items.f_41962_))) {
            // Identity, not equality, picks the spot: the anvil-made stack goes to x 2 and the
            // plain one to x 4, which the later loops reach by position.
            AbstractFurnaceBlockEntity placed = place(level, item == furnace ? 2 : 4, player, item);
            placed.m_6836_(0, new ItemStack(raw, 64));
            placed.m_6836_(1, new ItemStack(new Item().fuel(200), 8));
        }
        // For the same setup with 64 fuel, FurnaceTest expects the 5/3 furnace to make 7 items and
        // burn 4 fuel, and the plain one to make 5 and burn 5.
        ticks(level, 1000);
        for (int x : new int[] {2, 4}) {
            AbstractFurnaceBlockEntity placed = (AbstractFurnaceBlockEntity) level.m_7702_(new BlockPos(x, 0, 0));
            System.out.println(describe(FurnaceEnchantments.of(placed)) + " in 1000 ticks: " + placed.m_8020_(2).m_41613_() + " smelted, "
                    + placed.m_8020_(1).m_41613_() + " of 8 fuel left");
        }

        // The plain furnace at x 6 takes on the x 2 furnace's saved tag, so its drop shows that
        // the levels survive saving and loading, not just placing.
        AbstractFurnaceBlockEntity loaded = place(level, 6, player, new ItemStack(Items.f_41962_));
        loaded.load(level.m_7702_(new BlockPos(2, 0, 0)).saveWithoutMetadata());
        System.out.println("saved, loaded and broken, it drops " + describe(level.destroyBlock(new BlockPos(6, 0, 0)).get(0)));

        // The block above x 2 hides that furnace's top face; FurnaceTest counts 20 glint vertices
        // in this case, four for each of the other five faces.
        level.setBlock(new BlockPos(2, 1, 0), new Block().defaultBlockState());
        for (int x : new int[] {2, 4}) {
            // Renders the client level's copy rather than the server block entity, since the glint
            // depends on what reached the client.
            AbstractFurnaceBlockEntity copy = (AbstractFurnaceBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(new BlockPos(x, 0, 0));
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            BlockEntityRenderers.render(copy, new Vec3(0, 2, -3), buffers);
            System.out.println("the client's furnace at x " + x + " holds " + describe(FurnaceEnchantments.of(copy)) + " and renders "
                    + buffers.vertices(FurnaceGlintRenderType.SURFACE).size() + " glint vertices");
        }
    }

    /**
     * A level of 0 or below returns the plain stack, which gives the unenchanted baselines in the
     * boost and protection loops; otherwise the stack gets that single enchantment.
     */
    private static ItemStack enchanted(Item item, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        if (level > 0) EnchantmentHelper.m_44865_(Map.of(enchantment, level), stack);
        return stack;
    }

    /**
     * Places through the furnace BlockItem with the given stack so its enchantments reach the new
     * block entity, then fetches that entity at (x, 0, 0); the callers use x 2, 4 and 6.
     */
    private static AbstractFurnaceBlockEntity place(Level level, int x, Player player, ItemStack furnace) {
        ((BlockItem) Items.f_41962_).place(level, new BlockPos(x, 0, 0), player, furnace);
        return (AbstractFurnaceBlockEntity) level.m_7702_(new BlockPos(x, 0, 0));
    }

    /**
     * Reads the levels off an item stack into a fresh FurnaceEnchantments, so items and block
     * entities print the same way.
     */
    private static String describe(ItemStack stack) {
        FurnaceEnchantments furnace = new FurnaceEnchantments();
        furnace.fromItem(stack);
        return describe(furnace);
    }

    private static String describe(FurnaceEnchantments furnace) {
        return "a furnace with Efficiency " + furnace.efficiency() + ", Unbreaking " + furnace.unbreaking();
    }

    /**
     * Advances only the given level, one tick per step.
     */
    private static void ticks(Level level, int count) {
        for (int tick = 0; tick < count; tick++) level.tick();
    }
}
