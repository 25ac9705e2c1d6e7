// Stand-in for the game's LivingEntityRenderer (Minecraft 1.16): only its overlay helper.
package net.minecraft;

public class class_922 {
    // The overlay of an entity neither hurt nor flashing: u 0, v 10.
    public static int method_23622(class_1309 entity, float whiteOverlayProgress) {
        return 10 << 16;
    }
}
