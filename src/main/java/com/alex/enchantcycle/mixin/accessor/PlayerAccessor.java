/*
 * Exposes a setter for the player's field_7494 so the menu mixin can restore the best seed it
 * found.
 */
package com.alex.enchantcycle.mixin.accessor;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1657.class)
public interface PlayerAccessor {
    @Accessor("field_7494")
    void enchantcycle$setEnchantmentSeed(int seed);
}
