// Stand-in for Minecraft's math helpers.
package net.minecraft;

public final class class_3532 {
    public static float method_15363(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

    public static int method_15340(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }

    /**
     * Computes an exact sine, whereas Minecraft's sine reads a lookup table.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }
}
