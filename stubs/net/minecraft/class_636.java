// Stand-in for Minecraft's interaction manager: hands a click to the open menu, as a local server.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) { this.client = client; }

    public void method_2900(int syncId, int buttonId) {
        class_1657 player = this.client.field_1724;
        if (player.field_7512.field_7763 == syncId) {
            player.field_7512.method_7604(player, buttonId);
        }
    }
}
