// Stand-in for the game's start: the enchanting screen, driven by commands on standard input.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.minecraft.*;

public final class Main {
    /** The enchanting screen open over a menu holding the item, for a player at level 30. */
    public static class_310 scene(class_1799 item) {
        class_310 client = new class_310();
        client.field_1724 = new class_746(0L);
        client.field_1724.field_7520 = 30;
        client.field_1761 = new class_636(client);
        client.field_1724.field_7512 = new class_1718(1, client.field_1724, item);
        client.method_1507(new class_486((class_1718) client.field_1724.field_7512, null, class_2561.method_43470("Enchant")));
        return client;
    }

    /**
     * Minecraft's main parses launch options and starts the game; this one ignores its arguments
     * and runs one command per line of standard input, printing the menu's offers, the seed, the
     * level and the last sound after each.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = scene(new class_1799());
        class_437 screen = client.field_1755;
        class_1718 menu = (class_1718) client.field_1724.field_7512;
        BufferedImage image = new BufferedImage(screen.field_22789, screen.field_22790, BufferedImage.TYPE_INT_ARGB);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "key" -> screen.method_25404(new class_11908(Integer.parseInt(words[1])));
                case "button" -> ((class_4185) screen.widgets.get(0)).method_25306();
                case "option" -> client.field_1761.method_2900(menu.field_7763, Integer.parseInt(words[1]));
                case "frame" -> {
                    image = new BufferedImage(screen.field_22789, screen.field_22790, BufferedImage.TYPE_INT_ARGB);
                    screen.method_25394(new class_332(image), 0, 0, 0.0F);
                }
                case "png" -> ImageIO.write(image, "png", new File(words[1]));
                default -> { }
            }
            System.out.printf("costs %s ids %s levels %s seed %d level %d sound %s%n", Arrays.toString(menu.field_7808), Arrays.toString(menu.field_7812),
                Arrays.toString(menu.field_7810), client.field_1724.method_7278(), client.field_1724.field_7520, client.field_1724.lastSound);
        }
    }
}
