// Stand-in for Minecraft's screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final List<class_364> widgets = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) {}

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.widgets.clear();
        this.method_25426();
    }

    protected void method_25426() {}

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        this.widgets.forEach(widget -> widget.method_25394(graphics, mouseX, mouseY, partialTick));
    }

    /**
     * Always returns false here; Minecraft's screen handles Escape and focus-navigation keys
     * itself.
     */
    public boolean method_25404(class_11908 keyEvent) { return false; }

    protected <T extends class_364> T method_37063(T widget) {
        this.widgets.add(widget);
        return widget;
    }
}
