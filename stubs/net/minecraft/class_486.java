// Stand-in for Minecraft's enchanting screen.
package net.minecraft;

public class class_486 extends class_465<class_1718> {
    public class_486(class_1718 menu, class_1661 inventory, class_2561 title) { super(menu, inventory, title); }

    @Override
    protected void method_25426() { super.method_25426(); }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // This stub paints flat colored boxes; Minecraft draws textured option rows with level
        // costs.
        graphics.method_25294(this.field_2776, this.field_2800, this.field_2776 + this.field_2792, this.field_2800 + this.field_2779, 0xFFC6C6C6);
        for (int row = 0, y = this.field_2800 + 14; row < 3; row++, y += 19) {
            graphics.method_25294(this.field_2776 + 60, y, this.field_2776 + 168, y + 19, this.field_2797.field_7808[row] > 0 ? 0xFF8C6E5A : 0xFF505050);
        }
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
