// Stand-in for Minecraft's enchanting menu: three offers drawn from the seed.
package net.minecraft;

import java.util.Random;

public class class_1718 extends class_1703 {
    public final int[] field_7808 = new int[3], field_7812 = new int[3], field_7810 = new int[3];
    private final class_1263 field_7809;
    private final class_3915 field_7814 = new class_3915();

    public class_1718(int syncId, class_1657 player, class_1799 item) {
        super(syncId);
        this.field_7809 = slot -> item;
        this.field_7814.method_17404(player.method_7278());
        this.method_7609(this.field_7809);
    }

    /** With an item, each offer shows for about two seeds in three. */
    public void method_7609(class_1263 container) {
        Random random = new Random(this.field_7814.method_17407());
        boolean empty = container.method_5438(0).method_7960();
        for (int index = 0; index < 3; index++) {
            boolean shown = !empty && random.nextInt(3) > 0;
            this.field_7808[index] = shown ? 1 + index * 10 + random.nextInt(10) : 0;
            this.field_7812[index] = shown ? random.nextInt(40) : -1;
            this.field_7810[index] = shown ? 1 + random.nextInt(5) : -1;
        }
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Checks only the id range and that the offer shows; Minecraft's menu also requires enough
        // lapis and levels outside creative mode, and it enchants the item.
        if (id < 0 || id > 2 || this.field_7808[id] <= 0) {
            return false;
        }
        player.method_7286(this.field_7809.method_5438(0), id + 1);
        this.field_7814.method_17404(player.method_7278());
        this.method_7609(this.field_7809);
        return true;
    }
}
