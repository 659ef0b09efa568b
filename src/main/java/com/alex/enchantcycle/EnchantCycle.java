/*
 * Empty common initializer that holds the mod id and the button id the screen sends and the menu
 * mixin intercepts.
 */
package com.alex.enchantcycle;

import net.fabricmc.api.ModInitializer;

public final class EnchantCycle implements ModInitializer {
    public static final String MOD_ID = "enchantcycle";
    /**
     * Shared by both mixins, so the client and server sides must agree on this value.
     */
    public static final int CYCLE_BUTTON_ID = 6417;

    @Override
    public void onInitialize() {
    }
}
