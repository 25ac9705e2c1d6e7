// Stand-in for the game's FishEntity (Minecraft 1.16): the fish attribute set and spawn check.
package net.minecraft;

import java.util.Random;

public abstract class class_1422 extends class_1308 {
    protected class_1422(class_1299<? extends class_1422> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26879() {
        return new class_5132.class_5133();
    }

    // A fish may spawn where the world holds water.
    public static boolean method_20662(class_1299<? extends class_1422> type, class_1936 world, class_3730 reason, class_2338 pos, Random random) {
        return world instanceof class_1937 && ((class_1937) world).water.contains(pos);
    }

    // Protected in the game; public here so that the start can play the game's part.
    public abstract class_1799 method_6452();

    public abstract class_3414 method_6457();

    public void method_6455(class_1799 stack) {
    }
}
