/*
 * Drives the enchanting scene from Main.scene through the cycle button, the R key and the
 * server-side button id. Each test reads the player's enchanting seed before and after an action
 * to see whether a cycle ran, and checks the offers against a menu rebuilt from the new seed.
 * Pixel checks compare whole frames, so two equal frames mean no burst is running.
 */
package com.alex.enchantcycle;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** Runs with the loader agent, so screen and menu carry the mixins. The panel is at 72, 37 of 320 x 240. */
class EnchantCycleTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own scene, with the player
     * at level 30 and a non-empty item.
     */
    private final class_310 client = Main.scene(new class_1799());
    private final class_746 player = client.field_1724;
    private final class_1718 menu = (class_1718) player.field_7512;

    private static class_4185 button(class_310 client) {
        return (class_4185) client.field_1755.widgets.get(0);
    }

    /** One frame's pixels, once the clip is off again. */
    private static int[] frame(class_310 client) {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
        class_332 graphics = new class_332(image);
        client.field_1755.method_25394(graphics, 0, 0, 0.0F);
        // Filling the corner white after rendering shows that no clip is left set, because a clip
        // on the panel at 72, 37 would keep this fill out; every frame gets the same white pixel,
        // so frame comparisons are unaffected.
        graphics.method_25294(0, 0, 1, 1, -1);
        assertEquals(-1, image.getRGB(0, 0));
        return image.getRGB(0, 0, 320, 240, null, 0, 320);
    }

    @Test
    void cycleButtonRerollsTheOffersWithoutTakingLevels() {
        class_4185 button = button(client);
        assertEquals("R", button.message.getString());
        assertEquals("Cycle enchantments (R)", button.tooltip.message().getString());
        // 72 + 176 - 14 = 234 across and 37 + 3 = 40 down puts the 10 by 10 button inside the
        // panel's top-right corner.
        assertArrayEquals(new int[] {72 + 176 - 14, 37 + 3, 10, 10}, new int[] {button.x, button.y, button.width, button.height});
        int seed = player.method_7278();
        button.method_25306();
        assertNotEquals(seed, player.method_7278());
        class_1718 expected = new class_1718(2, player, new class_1799());
        assertArrayEquals(new int[][] {expected.field_7808, expected.field_7812, expected.field_7810},
            new int[][] {menu.field_7808, menu.field_7812, menu.field_7810});
        assertEquals(30, player.field_7520);
        assertEquals(class_3417.field_15119, player.lastSound);
        assertEquals(0.55F, player.lastVolume);
        assertTrue(player.lastPitch >= 1.25F && player.lastPitch <= 1.6F);
    }

    @Test
    void rKeyCyclesAndOtherKeysAreNotHandled() {
        int seed = player.method_7278();
        // 69 and 82 are the GLFW codes for the E and R keys.
        assertFalse(client.field_1755.method_25404(new class_11908(69)));
        assertEquals(seed, player.method_7278());
        assertTrue(client.field_1755.method_25404(new class_11908(82)));
        assertNotEquals(seed, player.method_7278());
    }

    @Test
    void serverAnswersTheCycleIdAndLeavesOtherIdsToTheGame() {
        assertTrue(menu.method_7604(player, EnchantCycle.CYCLE_BUTTON_ID));
        assertEquals(30, player.field_7520);
        assertTrue(menu.field_7808[0] > 0);
        // This click counts only because offer 0 shows after the cycle; class_1718 then takes id +
        // 1 = 1 level, so 30 becomes 29.
        assertTrue(menu.method_7604(player, 0));
        assertEquals(29, player.field_7520);
        assertFalse(menu.method_7604(player, 3));
    }

    @Test
    void cycleDrawsOverTheRowsAndInsideTheScreenUntilTheBurstEnds() {
        // With the empty stack no offer shows, so the rows stay grey through the reroll and every
        // changed pixel comes from the burst.
        class_310 client = Main.scene(class_1799.field_8037);
        int[] opened = frame(client);
        assertArrayEquals(opened, frame(client));
        button(client).method_25306();
        boolean overRows = false;
        for (int count = 0; count < 35; count++) {
            int[] pixels = frame(client);
            for (int index = 0, x, y; index < pixels.length; index++) {
                if (pixels[index] != opened[index]) {
                    x = index % 320;
                    y = index / 320;
                    assertTrue(x >= 72 && x < 248 && y >= 37 && y < 203);
                    // The rows cover x 132 to 240 and y 51 to 108, which is three rows of 19
                    // starting from 72 + 60 and 37 + 14; the first frame after the click must
                    // change one of those pixels.
                    overRows |= count == 0 && x >= 132 && x < 240 && y >= 51 && y < 108;
                }
            }
        }
        assertTrue(overRows);
        assertArrayEquals(opened, frame(client));
    }

    @Test
    void withNoOfferShownTheEarliestTriedSeedIsPutBack() {
        class_310 client = Main.scene(class_1799.field_8037);
        Random playerRandom = new Random(0L);
        // The first draw became the opening seed in class_1657's constructor, so the second draw
        // is the earliest seed the cycle tries.
        playerRandom.nextInt();
        int earliest = playerRandom.nextInt();
        button(client).method_25306();
        assertEquals(earliest, client.field_1724.method_7278());
    }

    @Test
    void newOffersFromTheServerSetOffTheBurst() {
        assertArrayEquals(frame(client), frame(client));
        menu.method_7604(player, EnchantCycle.CYCLE_BUTTON_ID);
        assertFalse(Arrays.equals(frame(client), frame(client)));
    }

    @Test
    void cycleDoesNothingWithoutPlayerOrInteractionManager() {
        int seed = player.method_7278();
        class_636 manager = client.field_1761;
        client.field_1761 = null;
        assertTrue(client.field_1755.method_25404(new class_11908(82)));
        client.field_1761 = manager;
        client.field_1724 = null;
        button(client).method_25306();
        assertEquals(seed, player.method_7278());
        assertNull(player.lastSound);
        assertArrayEquals(frame(client), frame(client));
    }
}
