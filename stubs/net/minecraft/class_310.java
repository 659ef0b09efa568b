// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public class_636 field_1761;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    /**
     * Skips Minecraft's removed call on the screen being replaced.
     */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        screen.method_25423(this, 320, 240);
    }
}
