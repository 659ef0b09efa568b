/*
 * Empty client initializer; the client-side features come from the screen mixin, not from anything
 * registered here.
 */
package com.alex.enchantcycle.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class EnchantCycleClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
