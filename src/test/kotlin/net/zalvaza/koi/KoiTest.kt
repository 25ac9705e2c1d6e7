/*
 * Checks the koi mod after FabricLauncher.launch() has run its main and client entrypoints,
 * covering registrations, spawn setup, saving, bucket round trips and drawing. Tests build koi
 * through koi(), which makes one of the registered type in a new world and then sets its variant
 * flags. They compare koi by looks(), which lists variant, marking and marking colour. draw()
 * renders through a new renderer with a vertex consumer provider that records each texture asked
 * for, so the drawing tests check texture paths and the steps the matrix stack recorded.
 */
package net.zalvaza.koi

import java.util.Random
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry
import net.fabricmc.loader.FabricLauncher
import net.minecraft.*
import net.zalvaza.koi.client.render.RenderConstants
import net.zalvaza.koi.common.entity.KoiEntity
import net.zalvaza.koi.common.entity.KoiEntityRegistry.Companion.KOI_ENTITY
import net.zalvaza.koi.common.item.KoiItems
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class KoiTest {
    /**
     * JUnit makes a new instance for each test, so this runs before every test, but launch()
     * returns at once after its first call.
     */
    init {
        FabricLauncher.launch()
    }

    private fun koi(flags: Int = 0) = KOI_ENTITY.method_5883(class_1937()).apply { variantFlags = flags }

    private fun looks(koi: KoiEntity) = listOf(koi.variant.toInt(), koi.marking, koi.markingColor)

    /**
     * Each call makes a new renderer, and the !! fails the test if no factory was registered for
     * the koi type.
     */
    private fun renderer() = EntityRendererRegistry.INSTANCE.factories[KOI_ENTITY]!!.create(class_898(), EntityRendererRegistry.Context())

    /** Draws the koi at age 3; gives the textures drawn, which must ship. */
    @Suppress("UNCHECKED_CAST")
    private fun draw(koi: KoiEntity, matrices: class_4587 = class_4587()): List<String> {
        val drawn = ArrayList<String>()
        // With tickDelta 0 below, age plus tickDelta is 3 on every draw, so the expected sine
        // values in the last test stay fixed.
        koi.field_6012 = 3
        (renderer() as class_897<KoiEntity>).method_3936(koi, 0f, 0f, matrices, class_4597 { drawn.add(it.texture.path); object : class_4588 {} }, 0)
        // Each path must exist on the classpath under /assets/koi/, and the path itself is the
        // failure message.
        drawn.forEach { assertNotNull(javaClass.getResource("/assets/koi/$it"), it) }
        return drawn.map { it.removePrefix("textures/entity/koi/") }
    }

    @Test
    fun `the launch registers the koi, its items, attributes, spawn rule and biome entry`() {
        val items = class_2378.field_11142
        val type = class_2378.field_11145.method_10223(class_2960("koi:koi"))!!
        assertEquals(listOf(class_1311.field_24460, 0.5f, 0.3f), listOf(type.spawnGroup, type.dimensions.width, type.dimensions.height))
        assertNotNull(FabricDefaultAttributeRegistry.ATTRIBUTES[type])

        val egg = items.method_10223(class_2960("koi:koi_spawn_egg")) as class_1826
        assertEquals(listOf(type, 0xC0D2DE, 0xEA5553, class_1761.field_7932), listOf(egg.type, egg.primaryColor, egg.secondaryColor, egg.settings.group))
        val bucket = items.method_10223(class_2960("koi:koi_bucket")) as class_1785
        assertEquals(listOf(type, 1, class_1761.field_7932), listOf(bucket.type, bucket.settings.maxCount, bucket.settings.group))
        val koi = items.method_10223(class_2960("koi:koi"))!!.settings
        assertEquals(listOf(class_1761.field_7922, 4, 0.2f), listOf(koi.group, koi.food!!.hunger, koi.food!!.saturationModifier))

        val rule = class_1317.RESTRICTIONS[type]!!
        assertEquals(listOf(class_1317.class_1319.field_6318, class_2902.class_2903.field_13203), listOf(rule.location, rule.heightmapType))
        // The list must equal this one entry exactly, so any other spawn added to this group of
        // this biome fails the test.
        assertEquals(listOf(class_1959.class_1964(type, 10, 3, 6)), class_1972.field_9438.method_8700(class_1311.field_24460))
        assertSame(class_3417.field_14878, koi().method_6457())
    }

    @Test
    fun `the client registers a KoiEntityRenderer for the koi`() {
        assertEquals("KoiEntityRenderer", renderer().javaClass.simpleName)
    }

    @Test
    fun `a spawn draws a rare koi with no marking or a common koi`() {
        // nextInt's answers: 0 of 100 is rare, then 0 of 50 is variant 6; else variant, colour, marking.
        for ((draws, expected) in listOf(listOf(0, 0) to listOf(6, 0, 0), listOf(0, 1) to listOf(5, 0, 0), listOf(1, 2, 4, 3) to listOf(2, 3, 4))) {
            val koi = koi()
            val next = draws.iterator()
            // This Random answers nextInt from the queued draws and ignores the bound, so one draw
            // too many throws NoSuchElementException. In the third case 1 is not rare, then 2, 4
            // and 3 give variant 2, colour 4 and marking 3, which looks() lists as 2, 3, 4.
            koi.field_5974 = object : Random() { override fun nextInt(bound: Int) = next.next() }
            koi.method_5943(null, null, null, null, null)
            assertEquals(expected, looks(koi))
        }
    }

    @Test
    fun `a saved koi loads with the same Variant`() {
        // 275 is 3 or (2 shl 3) or (4 shl 6), so bits are set in all three ranges that the drawing
        // test shifts into.
        val tag = class_2487().also { koi(275).method_5652(it) }
        assertEquals(275, koi().apply { method_5749(tag) }.variantFlags)
    }

    @Test
    fun `a koi caught in a bucket is let out with the same looks`() {
        val caught = koi(275)
        val stack = caught.method_6452()
        // Age 7 sits in EntityTag before method_6455 and must still be there afterwards, so the
        // copy has to add to the existing EntityTag, not replace it.
        stack.method_7948().method_10566("EntityTag", class_2487().apply { method_10569("Age", 7) })
        caught.method_6455(stack)
        val entityTag = stack.method_7969()!!.method_10562("EntityTag")
        assertSame(KoiItems.KOI_BUCKET, stack.item)
        assertEquals(7, entityTag.method_10550("Age"))
        assertEquals(looks(caught), looks(koi().apply { method_5749(entityTag) }))
    }

    @Test
    fun `a koi is drawn with its base texture and, for markings 1 to 4 and colours 0 to 4, an overlay`() {
        // 83 is variant 3, marking 2, colour 1.
        assertEquals(listOf("base/koi_white.png", "half/orange_half.png"), draw(koi(83)))
        assertEquals(listOf("shiny_magikarp.png"), draw(koi(6)))
        // Marking 0, marking 5, and marking 1 in colour 7.
        for (flags in listOf(0, 5 shl 3, 1 shl 3 or (7 shl 6))) assertEquals(listOf("base/koi_black.png"), draw(koi(flags)))
    }

    @Test
    fun `a koi sways in water, and out of it lies on its side and beats its tail harder`() {
        // getPartFromRig gives the same part object for a name each time, so tail shows the yaw of
        // whichever draw ran last.
        val tail = RenderConstants.KOI_FISH.getPartFromRig("tail")
        val sway = class_1160.field_20705.method_23214(4.3f * class_3532.method_15374(1.8f))
        val inWater = class_4587()
        draw(koi().apply { touchingWater = true }, inWater)
        assertEquals(listOf(sway), inWater.steps)
        val yaw = tail.yaw
        assertEquals(-0.45f * class_3532.method_15374(1.8f), yaw)
        val outOfWater = class_4587()
        draw(koi(), outOfWater)
        // Out of water the stack records the same sway, then a move by 0.1f, 0.1f and -0.1f
        // widened to double, then a turn of 90 degrees about z.
        assertEquals(listOf(sway, Triple(0.10000000149011612, 0.10000000149011612, -0.10000000149011612), class_1160.field_20707.method_23214(90f)), outOfWater.steps)
        assertEquals(1.5f * yaw, tail.yaw, 1e-6f)
    }
}
