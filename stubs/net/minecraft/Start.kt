// Stand-in for the game's start: it launches the loader, prints what the mod registered, then plays
// the game's part for a few koi. Arguments: a seed, then Variant values to summon koi with.
package net.minecraft

import java.util.Random
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry
import net.fabricmc.loader.FabricLauncher
import net.zalvaza.koi.client.render.RenderConstants
import net.zalvaza.koi.common.entity.KoiEntity

/**
 * Unlike the game's start, no window or tick loop runs: once the loader has run the mod's
 * entrypoints, it reads the registries, spawns three koi seeded by args[0], summons one per
 * further argument, then renders each in and out of water and round-trips it through a saved tag
 * and a bucket.
 */
@Suppress("UNCHECKED_CAST")
fun main(args: Array<String>) {
    FabricLauncher.launch()
    val items = class_2378.field_11142
    val types = class_2378.field_11145
    val type = types.method_10223(class_2960("koi:koi")) as class_1299<KoiEntity>
    println("items ${items.entries.keys}, entity types ${types.entries.keys}, attributes ${FabricDefaultAttributeRegistry.ATTRIBUTES[type] != null}")
    val food = items.method_10223(class_2960("koi:koi"))!!.settings.food!!
    println("raw koi: food ${food.hunger}, ${food.saturationModifier}; bucket stacks to ${items.method_10223(class_2960("koi:koi_bucket"))!!.settings.maxCount}")
    val world = class_1937()
    val rule = class_1317.RESTRICTIONS[type]!!
    println("spawn rule: ${rule.location}, ${rule.heightmapType}")
    for (entry in class_1972.field_9438.method_8700(class_1311.field_24460))
        println("biome class_1972.field_9438: koi ${entry.type === type}, weight ${entry.weight}, groups ${entry.minGroupSize}-${entry.maxGroupSize}")

    val random = Random(args[0].toLong())
    val spawned = List(3) { type.method_5883(world).apply { field_5974 = random; method_5943(world, null, null, null, null) } }
    // As /summon koi:koi ~ ~ ~ {Variant:N} does: a new koi that loads the tag.
    val summoned = args.drop(1).map { type.method_5883(world).apply { method_5749(class_2487().apply { method_10569("Variant", it.toInt()) }) } }
    val renderer = EntityRendererRegistry.INSTANCE.factories[type]!!.create(class_898(), EntityRendererRegistry.Context()) as class_897<KoiEntity>
    for (koi in spawned + summoned) {
        println("koi, Variant ${koi.variantFlags}: variant ${koi.variant}, marking ${koi.marking}, colour ${koi.markingColor}")
        koi.field_6012 = 20
        for (inWater in listOf(true, false)) {
            koi.touchingWater = inWater
            val drawn = ArrayList<class_2960>()
            val matrices = class_4587()
            renderer.method_3936(koi, 0f, 0f, matrices, class_4597 { drawn.add(it.texture); object : class_4588 {} }, 0)
            println("  in water $inWater: drawn $drawn, tail yaw ${RenderConstants.KOI_FISH.getPartFromRig("tail").yaw}, transforms ${matrices.steps}")
        }
        val saved = class_2487().also { koi.method_5652(it) }
        println("  saved $saved, loaded Variant ${type.method_5883(world).apply { method_5749(saved) }.variantFlags}")
        val bucket = koi.method_6452().also { koi.method_6455(it) }
        val released = type.method_5883(world).apply { method_5749(bucket.method_7969()!!.method_10562("EntityTag")) }
        println("  bucket ${items.entries.filterValues { it === bucket.item }.keys}, ${bucket.method_7969()}; let out: variant ${released.variant}, marking ${released.marking}, colour ${released.markingColor}")
        println("  flop sound ${koi.method_6457()}")
    }
}
