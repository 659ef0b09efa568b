// Stand-in for Minecraft's button, drawn as a box.
package net.minecraft;

public class class_4185 implements class_364 {
    public final class_2561 message;
    private final class_4241 onPress;
    public class_7919 tooltip;
    public int x, y, width, height;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /**
     * The size starts at zero here, whereas Minecraft's builder defaults to 150 by 20.
     */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(new class_4185(message, onPress)); }

    public void method_25306() { this.onPress.method_25912(this); }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF6F6F6F);
    }

    public interface class_4241 {
        void method_25912(class_4185 button);
    }

    public record class_7840(class_4185 button) {
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.button.x = x;
            this.button.y = y;
            this.button.width = width;
            this.button.height = height;
            return this;
        }

        public class_7840 method_46436(class_7919 tooltip) {
            this.button.tooltip = tooltip;
            return this;
        }

        public class_4185 method_46431() { return this.button; }
    }
}
