/*
 * Lets outside code call class_1317's static register method through a Mixin invoker.
 */
package net.zalvaza.koi.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_2902;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1317.class)
public interface SpawnRestrictionAccessor {
      /**
       * Mixin targets "register" by dropping the "call" prefix.
       */
      @Invoker
      static <T extends class_1308> void callRegister(class_1299<T> type, class_1317.class_1319 location, class_2902.class_2903 heightmapType,
                                                     class_1317.class_4306<T> entry) {
         // Mixin replaces this body; it only lets the static method compile.
         throw new UnsupportedOperationException();
      }
}
