/*
 * Holds the koi bucket and the edible koi item, keyed by name in insertion order. Reading
 * KOI_BUCKET first loads KoiEntityRegistry, so the entity type exists before the bucket uses it.
 */
package net.zalvaza.koi.common.item

import net.minecraft.class_1761
import net.minecraft.class_1785
import net.minecraft.class_1792
import net.minecraft.class_3612
import net.minecraft.class_4174
import net.zalvaza.koi.common.entity.KoiEntityRegistry

class KoiItems {
    companion object {
        @JvmField
        val ITEMS: MutableMap<String, class_1792> = LinkedHashMap()

        @JvmField
        val KOI_BUCKET: class_1792 = class_1785(KoiEntityRegistry.KOI_ENTITY, class_3612.field_15910,
            class_1792.class_1793().method_7889(1).method_7892(class_1761.field_7932))

        @JvmField
        val KOI_FOOD = class_4174.class_4175().method_19238(4).method_19237(0.2f).method_19240().method_19242()

        @JvmField
        val KOI: class_1792 = class_1792(class_1792.class_1793().method_7892(class_1761.field_7922).method_19265(KOI_FOOD))

        init {
            // Runs after the fields above, so the map never holds null, and its order is
            // koi_bucket then koi.
            ITEMS["koi_bucket"] = KOI_BUCKET
            ITEMS["koi"] = KOI
        }
    }
}
