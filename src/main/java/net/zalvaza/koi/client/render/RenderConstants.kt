/*
 * Holds the single KOI_FISH model, loaded once and shared by KoiEntityRenderer and its marking
 * layer.
 */
package net.zalvaza.koi.client.render

import kotlin.jvm.JvmField
import net.minecraft.class_2960
import net.zalvaza.bookworm.client.model.ModelCMF

class RenderConstants {
    companion object {
        @JvmField
        val KOI_FISH = ModelCMF(class_2960("koi", "models/entity/koi/koi.bkm"))
    }
}
