// Stand-in for Minecraft's player.
package net.minecraft;

import java.util.Random;

public class class_1657 {
    private int field_7494;
    public int field_7520;
    public class_1703 field_7512;
    private final Random random;

    public class_1657(long randomSeed) {
        this.random = new Random(randomSeed);
        this.field_7494 = this.random.nextInt();
    }

    public int method_7278() { return this.field_7494; }

    /** Takes the levels and rerolls the enchanting seed. */
    public void method_7286(class_1799 item, int levels) {
        this.field_7520 -= levels;
        this.field_7494 = this.random.nextInt();
    }
}
