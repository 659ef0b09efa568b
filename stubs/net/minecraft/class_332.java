// Stand-in for Minecraft's drawing context: draws onto an image, text as a box.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    private final Graphics2D graphics;

    public class_332(BufferedImage image) { this.graphics = image.createGraphics(); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        this.graphics.setColor(new Color(color, true));
        this.graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        this.method_25294(x, y, x + font.method_1727(text), y + font.field_2000, color);
    }

    /**
     * Replaces the clip outright, whereas Minecraft keeps a stack of nested scissor areas.
     */
    public void method_44379(int x1, int y1, int x2, int y2) { this.graphics.setClip(x1, y1, x2 - x1, y2 - y1); }

    public void method_44380() { this.graphics.setClip(null); }
}
