/*
 * Handles CYCLE_BUTTON_ID on the menu by rerolling the player's seed through a zero-level apply,
 * recomputing offers after each roll, and keeping the seed that shows the most positive entries in
 * field_7808. The best seed is then written back through PlayerAccessor and the offers are
 * recomputed once more. Any other button id falls through to normal handling.
 */
package com.alex.enchantcycle.mixin;

import com.alex.enchantcycle.EnchantCycle;
import com.alex.enchantcycle.mixin.accessor.PlayerAccessor;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1718;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1718.class)
public abstract class EnchantmentMenuMixin {
    @Shadow @Final public int[] field_7808;
    @Shadow @Final private class_1263 field_7809;
    @Shadow @Final private class_3915 field_7814;

    @Shadow
    public abstract void method_7609(class_1263 container);

    /**
     * Because the inject is at HEAD and cancellable, setting a return value for the cycle id skips
     * the original method entirely.
     */
    @Inject(method = "method_7604", at = @At("HEAD"), cancellable = true)
    private void enchantcycle$cycleOffers(class_1657 player, int buttonId, CallbackInfoReturnable<Boolean> cir) {
        if (buttonId != EnchantCycle.CYCLE_BUTTON_ID) {
            return;
        }

        int bestSeed = player.method_7278();
        // Starting at -1 means the first attempt always becomes the best.
        int bestVisibleOffers = -1;
        // For example, 3 visible offers give 18 attempts, and 0 or 1 gives the floor of 8.
        int attempts = Math.max(8, this.enchantcycle$countVisibleOffers() * 6);

        // Try several enchantment seeds and keep the one that shows the most offers.
        for (int attempt = 0; attempt < attempts; attempt++) {
            // Applying a cost of zero levels rerolls the player's enchantment
            // seed without taking any experience.
            player.method_7286(this.field_7809.method_5438(0), 0);
            // The new seed is stored in field_7814 before method_7609 reruns on field_7809, so
            // field_7808 reflects this seed.
            this.field_7814.method_17404(player.method_7278());
            this.method_7609(this.field_7809);

            int visibleOffers = this.enchantcycle$countVisibleOffers();
            if (visibleOffers > bestVisibleOffers) {
                bestVisibleOffers = visibleOffers;
                bestSeed = player.method_7278();
            }
            // Three visible entries ends the search early.
            if (visibleOffers >= 3) {
                break;
            }
        }

        // Writing through the accessor restores an earlier best seed without another zero-level
        // apply, which would roll the seed again.
        if (player.method_7278() != bestSeed) {
            ((PlayerAccessor)player).enchantcycle$setEnchantmentSeed(bestSeed);
            this.field_7814.method_17404(bestSeed);
            this.method_7609(this.field_7809);
        }

        cir.setReturnValue(true);
    }

    @Unique
    private int enchantcycle$countVisibleOffers() {
        int visibleOffers = 0;
        // Only entries above zero count; an empty array yields 0.
        for (int cost : this.field_7808) {
            if (cost > 0) {
                visibleOffers++;
            }
        }
        return visibleOffers;
    }
}
