// Stand-in for Minecraft's client player; keeps the last sound it played.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_3414 lastSound;
    public float lastVolume, lastPitch;

    public class_746(long randomSeed) { super(randomSeed); }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        this.lastSound = sound;
        this.lastVolume = volume;
        this.lastPitch = pitch;
    }
}
