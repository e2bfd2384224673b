package example;

import com.seldemex.moreenchantmentuses.MoreEnchantmentUses;

import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod into the stand-in as Forge would, then plays one short session, one step a job. */
public final class Example {
    private Example() {}

    public static void main(String[] args) throws Exception {
        ModLoader.load(MoreEnchantmentUses.class);
        System.out.println("== Loading");
        ForgeRegistries.ENCHANTMENTS.getEntries().forEach((id, enchantment) ->
                System.out.println("enchantment " + id + ", maximum level " + enchantment.m_6586_()));
        ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getEntries().keySet().forEach(id ->
                System.out.println("loot modifier codec " + id));
    }
}
