/*
 * Registers the mod's items at common start-up: onInitialize walks KoiItems.ITEMS and registers
 * each value under a "koi"-namespace identifier whose path is its map key.
 */
package net.zalvaza.koi

import kotlin.jvm.JvmField
import net.fabricmc.api.ModInitializer
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.zalvaza.koi.common.item.KoiItems

class KoiMain: ModInitializer {
    companion object {

        const val MOD_ID = "koi"

        @JvmField
        val FISHING_TABLE_ID: class_2960 = class_2960("gameplay/fishing/fish")
    }

    override fun onInitialize() {
        KoiItems.ITEMS.forEach { (key, value) ->
            class_2378.method_10230(class_2378.field_11142, class_2960("koi", key), value)
        }
    }
}
