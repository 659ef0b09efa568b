/*
 * Adds a cycle control to a container screen over class_1718: an "R" button and key code 82 both
 * call enchantcycle$cycle, which starts a spark burst, sends CYCLE_BUTTON_ID to the server and
 * plays a sound. Each render pass hashes three of the menu's arrays and bursts again when the hash
 * changes, so the refreshed offers restart the effect. Rendering draws a band sweeping across
 * three option rows and moves, bounces and fades sparks, all clipped to the screen rectangle.
 * cycleTicks and the spark list are the shared state: burst fills them and render passes use them
 * up.
 */
package com.alex.enchantcycle.client.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import com.alex.enchantcycle.EnchantCycle;
import com.alex.enchantcycle.client.RuneSpark;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_1661;
import net.minecraft.class_1718;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_486;
import net.minecraft.class_746;
import net.minecraft.class_7919;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_486.class)
public abstract class EnchantmentScreenMixin extends class_465<class_1718> {
    /**
     * Pixel offsets from field_2776 and field_2800; the three option rows start OPTION_TOP down
     * and repeat every OPTION_SPACING.
     */
    @Unique private static final int OPTION_LEFT = 60;
    @Unique private static final int OPTION_TOP = 14;
    @Unique private static final int OPTION_WIDTH = 108;
    @Unique private static final int OPTION_SPACING = 19;
    @Unique private static final int OPTION_HEIGHT = 19;
    @Unique private static final int BUTTON_SIZE = 10;
    /**
     * Counted down once per render pass rather than per game tick, so the sweep lasts 28 frames.
     */
    @Unique private static final int ANIMATION_TICKS = 28;
    /**
     * The band is drawn as an 11 px strip at full alpha followed by a 13 px strip at half alpha.
     */
    @Unique private static final int SWEEP_WIDTH = 24;

    @Unique private final Random enchantcycle$random = new Random();
    /**
     * Rebuilt by burst and pruned inside renderSparks once each spark's life runs out.
     */
    @Unique private final List<RuneSpark> enchantcycle$sparks = new ArrayList<>();
    @Unique private int enchantcycle$cycleTicks;
    /**
     * Hash of the offer arrays from the previous render pass, compared each frame to detect
     * changes.
     */
    @Unique private int enchantcycle$lastSignature;

    protected EnchantmentScreenMixin(class_1718 menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
    }

    /**
     * Runs after the screen's own setup, so the position fields are set; taking the signature here
     * stops the first frame from bursting.
     */
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void enchantcycle$addCycleButton(CallbackInfo ci) {
        this.enchantcycle$lastSignature = this.enchantcycle$offerSignature();
        // The 10x10 button sits 4 px in from the right edge and 3 px down; for example, field_2792
        // = 176 gives x = field_2776 + 162.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("R"), button -> this.enchantcycle$cycle())
            .method_46434(this.field_2776 + this.field_2792 - BUTTON_SIZE - 4, this.field_2800 + 3, BUTTON_SIZE, BUTTON_SIZE)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Cycle enchantments (R)")))
            .method_46431());
    }

    @Override
    public boolean method_25404(class_11908 keyEvent) {
        // Key code 82 runs the same cycle as the button and consumes the event; every other key
        // goes through normal handling.
        if (keyEvent.comp_4795() == 82) {
            this.enchantcycle$cycle();
            return true;
        }
        return super.method_25404(keyEvent);
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void enchantcycle$renderEffects(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Any change to the offers triggers a burst, including the server's reply to a cycle and
        // changes made without cycling.
        int signature = this.enchantcycle$offerSignature();
        if (signature != this.enchantcycle$lastSignature) {
            this.enchantcycle$lastSignature = signature;
            this.enchantcycle$burst();
        }

        // Clip the sweep and sparks to the bounds of the enchantment screen.
        graphics.method_44379(this.field_2776, this.field_2800, this.field_2776 + this.field_2792, this.field_2800 + this.field_2779);
        // The finally block ensures the scissor pushed above is always popped, even if drawing
        // throws.
        try {
            this.enchantcycle$renderSweep(graphics, partialTick);
            this.enchantcycle$renderSparks(graphics, partialTick);
        } finally {
            graphics.method_44380();
        }

        // Decremented after drawing, so the first frame of a burst renders with the full 28.
        if (this.enchantcycle$cycleTicks > 0) {
            this.enchantcycle$cycleTicks--;
        }
    }

    @Unique
    private void enchantcycle$cycle() {
        // Without a player or field_1761 no click can be sent, so the cycle does nothing.
        class_746 player = this.field_22787 == null ? null : this.field_22787.field_1724;
        if (player == null || this.field_22787.field_1761 == null) {
            return;
        }

        // Bursts at once for feedback; when the new offers arrive, the signature check bursts
        // again and restarts the animation.
        this.enchantcycle$burst();
        // Sends the button click to the server, which rerolls the offers.
        this.field_22787.field_1761.method_2900(this.field_2797.field_7763, EnchantCycle.CYCLE_BUTTON_ID);
        // Pitch is randomized between 1.25 and 1.6.
        player.method_5783(class_3417.field_15119, 0.55F, 1.25F + this.enchantcycle$random.nextFloat() * 0.35F);
    }

    @Unique
    private int enchantcycle$offerSignature() {
        // A 17/31 rolling hash over three entries of three arrays; int overflow just wraps, and a
        // collision would miss one change.
        int signature = 17;
        for (int index = 0; index < 3; index++) {
            signature = 31 * signature + this.field_2797.field_7808[index];
            signature = 31 * signature + this.field_2797.field_7812[index];
            signature = 31 * signature + this.field_2797.field_7810[index];
        }
        return signature;
    }

    @Unique
    private void enchantcycle$burst() {
        this.enchantcycle$cycleTicks = ANIMATION_TICKS;
        this.enchantcycle$sparks.clear();
        for (int index = 0; index < 38; index++) {
            int row = index % 3;
            // x falls in [left + 64, left + 162) across the option width.
            float x = this.field_2776 + OPTION_LEFT + 4 + this.enchantcycle$random.nextFloat() * (OPTION_WIDTH - 10);
            // row = index % 3 splits the 38 sparks into 13, 13 and 12, each placed within its
            // row's 19 px height.
            float y = this.field_2800 + OPTION_TOP + row * OPTION_SPACING + 4 + this.enchantcycle$random.nextFloat() * (OPTION_HEIGHT - 8);
            float velocityX = -0.35F + this.enchantcycle$random.nextFloat() * 0.7F;
            // vy lies in [-2.1, -0.95], so every spark starts moving upward before gravity pulls
            // it back.
            float velocityY = -0.95F - this.enchantcycle$random.nextFloat() * 1.15F;
            // Lifetimes range from 20 to 33 render passes, and the symbol cycles through the three
            // characters.
            this.enchantcycle$sparks.add(new RuneSpark(x, y, velocityX, velocityY, 20 + this.enchantcycle$random.nextInt(14), "*+#".charAt(index % 3)));
        }
    }

    @Unique
    private void enchantcycle$renderSweep(class_332 graphics, float partialTick) {
        if (this.enchantcycle$cycleTicks <= 0) {
            return;
        }

        // Example: cycleTicks 14 with partialTick 0.5 gives 1 - 13.5/28 ≈ 0.52; the clamp handles
        // partialTick pushing past either end.
        float progress = 1.0F - (this.enchantcycle$cycleTicks - partialTick) / ANIMATION_TICKS;
        progress = class_3532.method_15363(progress, 0.0F, 1.0F);
        // The band's left edge travels from left + 60 to left + 144, ending flush with the row's
        // right side.
        int sweepX = field_2776 + OPTION_LEFT + (int) (progress * (OPTION_WIDTH - SWEEP_WIDTH));
        // sin(progress·π) fades the band in and out, peaking at alpha 135 halfway through.
        int alpha = (int) (class_3532.method_15374(progress * (float) Math.PI) * 135.0F);

        for (int row = 0; row < 3; row++) {
            int y = this.field_2800 + OPTION_TOP + row * OPTION_SPACING + 1;
            // Each band is 17 px tall, inset 1 px from the top and bottom of its 19 px row.
            graphics.method_25294(sweepX, y, sweepX + 11, y + OPTION_HEIGHT - 2, alpha << 24 | 0x6FFFF2);
            graphics.method_25294(sweepX + 11, y, sweepX + SWEEP_WIDTH, y + OPTION_HEIGHT - 2, (alpha / 2) << 24 | 0xD9B8FF);
        }
    }

    @Unique
    private void enchantcycle$renderSparks(class_332 graphics, float partialTick) {
        if (this.enchantcycle$sparks.isEmpty()) {
            return;
        }

        // Sparks bounce off the edges of the enchantment screen.
        this.enchantcycle$sparks.removeIf(spark -> {
            // Physics advances once per render call; the 0.055 added each step acts as gravity.
            spark.age++;
            spark.x += spark.velocityX;
            spark.y += spark.velocityY;
            spark.velocityY += 0.055F;

            // Example: age 10, partialTick 0.5, maxAge 20 gives life 0.475, alpha 121; a spark is
            // removed once age + partialTick reaches maxAge.
            float life = 1.0F - (spark.age + partialTick) / spark.maxAge;
            if (life <= 0.0F) {
                return true;
            }

            int alpha = class_3532.method_15340((int) (life * 255.0F), 0, 255);
            // The colour alternates with age parity, so each spark flickers between two tints.
            int color = alpha << 24 | (spark.age % 2 == 0 ? 0x88FFE8 : 0xD8B3FF);
            String symbol = String.valueOf(spark.symbol).toUpperCase(Locale.ROOT);
            int symbolWidth = this.field_22793.method_1727(symbol);
            int symbolHeight = this.field_22793.field_2000;
            // The clamp uses the glyph size, so the whole symbol stays inside the screen, not just
            // its corner.
            this.enchantcycle$keepSparkInGui(spark, symbolWidth, symbolHeight);
            graphics.method_51433(this.field_22793, symbol, (int) spark.x, (int) spark.y, color, false);
            return false;
        });
    }

    @Unique
    private void enchantcycle$keepSparkInGui(RuneSpark spark, int width, int height) {
        float minX = this.field_2776;
        float minY = this.field_2800;
        float maxX = this.field_2776 + this.field_2792 - width;
        float maxY = this.field_2800 + this.field_2779 - height;

        // On a hit, the spark is clamped to the edge and its velocity points back inward at 65%
        // speed; for example, vx of -1 at the left edge becomes +0.65.
        if (spark.x < minX) {
            spark.x = minX;
            spark.velocityX = Math.abs(spark.velocityX) * 0.65F;
        } else if (spark.x > maxX) {
            spark.x = maxX;
            spark.velocityX = -Math.abs(spark.velocityX) * 0.65F;
        }

        if (spark.y < minY) {
            spark.y = minY;
            spark.velocityY = Math.abs(spark.velocityY) * 0.65F;
        } else if (spark.y > maxY) {
            spark.y = maxY;
            spark.velocityY = -Math.abs(spark.velocityY) * 0.65F;
        }
    }
}
