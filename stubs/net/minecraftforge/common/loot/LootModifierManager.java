package net.minecraftforge.common.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for Forge's LootModifierManager: reads the global loot modifiers and applies them to drops. */
public final class LootModifierManager {
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();
    private LootModifierManager() {}

    /** Decodes each entry of data/forge/loot_modifiers/global_loot_modifiers.json with the codec its type names. */
    public static void load() throws IOException {
        MODIFIERS.clear();
        // Reads only the one copy on the system class path and ignores any replace flag, where
        // Forge merges this file from every data pack.
        for (JsonElement entry : read(new ResourceLocation("forge", "global_loot_modifiers")).getAsJsonArray("entries")) {
            JsonObject json = read(ResourceLocation.parse(entry.getAsString()));
            ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type);
            // A missing file, unknown type or failed parse stops the whole load here, where Forge
            // logs the failing modifier and goes on.
            MODIFIERS.add(Objects.requireNonNull(codec, "no loot modifier codec " + type).parse(json));
        }
    }

    private static JsonObject read(ResourceLocation id) throws IOException {
        String path = "data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json";
        try (InputStream in = Objects.requireNonNull(ClassLoader.getSystemResourceAsStream(path), path);
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) { return new Gson().fromJson(reader, JsonObject.class); }
    }

    public static ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : MODIFIERS) loot = modifier.apply(loot, context);
        return loot;
    }
}
