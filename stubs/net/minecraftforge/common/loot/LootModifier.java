package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** Stand-in for Forge's LootModifier. */
public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;
    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

    /** Reads the "conditions" list; the stand-in knows no condition types, so the list must be empty. */
    protected static <T extends LootModifier> RecordCodecBuilder<LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return new RecordCodecBuilder<>(json -> {
            JsonArray conditions = json.getAsJsonArray("conditions");
            if (conditions == null || conditions.size() > 0) throw new JsonParseException("conditions: only an empty list is known here");
            return new LootItemCondition[0];
        });
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) { if (!condition.test(context)) return generatedLoot; }
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
