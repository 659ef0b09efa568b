// Stand-in for Minecraft's menu.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;

    /**
     * Takes no menu type, unlike Minecraft's menu constructor, which takes one.
     */
    protected class_1703(int syncId) { this.field_7763 = syncId; }

    public boolean method_7604(class_1657 player, int id) { return false; }
}
