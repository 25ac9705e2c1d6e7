package net.zalvaza.koi

import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.fabricmc.loader.FabricLauncher
import net.minecraft.*
import net.zalvaza.koi.common.entity.KoiEntity
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class KoiMainTest {
    @Test
    fun `the launch registers the koi, its items, attributes, spawn rule and biome entry`() {
        FabricLauncher.launch()
        val items = class_2378.field_11142
        val type = class_2378.field_11145.method_10223(class_2960("koi", "koi"))!!
        assertEquals(class_1311.field_24460, type.spawnGroup)
        assertEquals(0.5f, type.dimensions.width)
        assertEquals(0.3f, type.dimensions.height)
        assertNotNull(FabricDefaultAttributeRegistry.ATTRIBUTES[type])

        val egg = items.method_10223(class_2960("koi", "koi_spawn_egg")) as class_1826
        assertEquals(listOf(type, 0xC0D2DE, 0xEA5553, class_1761.field_7932), listOf(egg.type, egg.primaryColor, egg.secondaryColor, egg.settings.group))
        val bucket = items.method_10223(class_2960("koi", "koi_bucket")) as class_1785
        assertEquals(listOf(type, 1, class_1761.field_7932), listOf(bucket.type, bucket.settings.maxCount, bucket.settings.group))
        val koi = items.method_10223(class_2960("koi", "koi"))!!.settings
        assertEquals(listOf(class_1761.field_7922, 4, 0.2f), listOf(koi.group, koi.food!!.hunger, koi.food!!.saturationModifier))

        val rule = class_1317.RESTRICTIONS[type]!!
        assertEquals(class_1317.class_1319.field_6318, rule.location)
        assertEquals(class_2902.class_2903.field_13203, rule.heightmapType)
        assertEquals(listOf(class_1959.class_1964(type, 10, 3, 6)), class_1972.field_9438.method_8700(class_1311.field_24460))
        assertSame(class_3417.field_14878, (type.method_5883(class_1937()) as KoiEntity).method_6457())
    }
}
