/*
 * Gives every furnace block entity its own FurnaceEnchantments state, which is reachable through
 * EnchantedFurnace. Each constructor wraps the menu data so the state shows in the furnace screen.
 * Save and load hooks store that state, and replacing the input item resets the cook fraction.
 * Each server tick runs in a fixed order: FurnaceCooking.beginTick at HEAD, FurnaceCooking.advance
 * in place of the first cookingProgress write, fuel lengths routed through newFuelDuration, and
 * FurnaceCooking.finishTick at every return. Only the save, load, setItem and fuel hooks check
 * isVanillaFurnace here.
 */
package com.seldemex.moreenchantmentuses.mixin;

import com.seldemex.moreenchantmentuses.furnace.EnchantedFurnace;
import com.seldemex.moreenchantmentuses.furnace.FurnaceCooking;
import com.seldemex.moreenchantmentuses.furnace.FurnaceEnchantments;
import com.seldemex.moreenchantmentuses.furnace.FurnaceMenuData;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractFurnaceBlockEntity.class)
public abstract class AbstractFurnaceBlockEntityMixin implements EnchantedFurnace {
    /**
     * Created for every furnace subtype, including ones that fail isVanillaFurnace.
     */
    @Unique
    private final FurnaceEnchantments moreUses$furnace = new FurnaceEnchantments();

    @Shadow
    @Final
    @Mutable
    protected ContainerData f_58311_;

    @Override
    public FurnaceEnchantments moreUses$furnaceEnchantments() {
        return moreUses$furnace;
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void moreUses$menuData(CallbackInfo callback) {
        // Injected at constructor RETURN, so the vanilla data object already exists and is kept
        // inside the wrapper.
        f_58311_ = new FurnaceMenuData(
                f_58311_,
                (AbstractFurnaceBlockEntity) (Object) this,
                moreUses$furnace
        );
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void moreUses$save(CompoundTag tag, CallbackInfo callback) {
        AbstractFurnaceBlockEntity furnace = (AbstractFurnaceBlockEntity) (Object) this;
        if (FurnaceEnchantments.isVanillaFurnace(furnace)) {
            // The current litDuration goes into save along with the enchantment state.
            moreUses$furnace.save(tag, ((FurnaceAccessor) furnace).moreUses$getLitDuration());
        }
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void moreUses$load(CompoundTag tag, CallbackInfo callback) {
        AbstractFurnaceBlockEntity furnace = (AbstractFurnaceBlockEntity) (Object) this;
        // Runs at TAIL, so vanilla has already loaded litDuration; load receives that value and
        // returns the one to write back.
        if (FurnaceEnchantments.isVanillaFurnace(furnace)) {
            FurnaceAccessor access = (FurnaceAccessor) furnace;
            access.moreUses$setLitDuration(moreUses$furnace.load(tag, access.moreUses$getLitDuration()));
        }
    }

    @Inject(method = "setItem", at = @At("HEAD"))
    private void moreUses$inputChanged(int slot, ItemStack stack, CallbackInfo callback) {
        AbstractFurnaceBlockEntity furnace = (AbstractFurnaceBlockEntity) (Object) this;
        // At HEAD slot 0 still holds the old stack, so the comparison sees old against new.
        // Emptying the input, or putting in a stack that fails the m_150942_ check against the
        // current one, restarts the fraction.
        if (slot == 0
                && FurnaceEnchantments.isVanillaFurnace(furnace)
                && (stack.m_41619_() || !ItemStack.m_150942_(stack, furnace.m_8020_(0)))) {
            moreUses$furnace.setCookFractionTenths(0);
        }
    }

    @Inject(method = "serverTick", at = @At("HEAD"))
    private static void moreUses$begin(
            Level level,
            BlockPos pos,
            BlockState state,
            AbstractFurnaceBlockEntity furnace,
            CallbackInfo callback
    ) {
        // Must run before vanilla's tick logic so advance and finishTick see the state this
        // prepares.
        FurnaceCooking.beginTick(furnace);
    }

    /**
     * ordinal 0 redirects only the first cookingProgress write in serverTick. Vanilla's computed
     * value is handed to advance, which sets what is stored.
     */
    @Redirect(
            method = "serverTick",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;cookingProgress:I",
                    opcode = Opcodes.PUTFIELD,
                    ordinal = 0
            )
    )
    private static void moreUses$progress(AbstractFurnaceBlockEntity furnace, int next) {
        FurnaceCooking.advance(furnace, next);
    }

    @Redirect(
            method = "serverTick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;getBurnDuration(Lnet/minecraft/world/item/ItemStack;)I"
            )
    )
    private static int moreUses$newFuel(AbstractFurnaceBlockEntity furnace, ItemStack fuel) {
        // The invoker calls getBurnDuration directly; the redirect changes only this call site in
        // serverTick, so this returns the unmodified value.
        int vanilla = ((FurnaceAccessor) furnace).moreUses$getBaseBurnDuration(fuel);
        // Furnaces failing isVanillaFurnace keep the vanilla burn length.
        return FurnaceEnchantments.isVanillaFurnace(furnace)
                ? FurnaceEnchantments.of(furnace).newFuelDuration(vanilla)
                : vanilla;
    }

    @Inject(method = "serverTick", at = @At("RETURN"))
    private static void moreUses$finish(
            Level level,
            BlockPos pos,
            BlockState state,
            AbstractFurnaceBlockEntity furnace,
            CallbackInfo callback
    ) {
        // RETURN injects before every return in serverTick, so finishTick runs on each exit path.
        FurnaceCooking.finishTick(level, furnace);
    }
}
