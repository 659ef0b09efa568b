// Stand-in for Minecraft's screen widget.
package net.minecraft;

public interface class_364 {
    void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick);
}
