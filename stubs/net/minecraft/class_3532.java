// Stand-in for the game's MathHelper (Minecraft 1.16).
package net.minecraft;

public class class_3532 {
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }
}
