package com.alex.enchantcycle.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A spark of the cycle burst, outside the mixin package, whose classes never load.
 */
@Environment(EnvType.CLIENT)
public final class RuneSpark {
    public float x;
    public float y;
    public float velocityX;
    public float velocityY;
    public final int maxAge;
    public final char symbol;
    public int age;

    public RuneSpark(float x, float y, float velocityX, float velocityY, int maxAge, char symbol) {
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.maxAge = maxAge;
        this.symbol = symbol;
    }
}
