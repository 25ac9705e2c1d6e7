// Stand-ins for the model library's model and animator: a renderer, so the model draws nothing; it
// keeps its parts by name and hands the pose to its animator.
package net.zalvaza.bookworm.client.model

import net.minecraft.class_1297
import net.minecraft.class_2960
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.zalvaza.bookworm.client.animation.part.BookwormModelRenderer

class ModelCMF(val location: class_2960) {
    private val parts = HashMap<String, BookwormModelRenderer>()
    private var animator: CMFAnimator<*>? = null

    fun getPartFromRig(name: String) = parts.getOrPut(name) { BookwormModelRenderer() }

    fun setAnimator(factory: (ModelCMF) -> CMFAnimator<*>) = apply { animator = factory(this) }

    @Suppress("UNCHECKED_CAST")
    fun <T : class_1297> animateModel(entity: T, limbAngle: Float, limbDistance: Float, tickDelta: Float, headYaw: Float, headPitch: Float) {
        (animator as CMFAnimator<T>?)?.setRotationAngles(limbAngle, limbDistance, entity.field_6012 + tickDelta, headYaw, headPitch, 0.0625f, entity)
    }

    fun render(matrices: class_4587, vertices: class_4588, light: Int, overlay: Int, red: Float, green: Float, blue: Float, alpha: Float) {}
}

open class CMFAnimator<T>(@JvmField val model: ModelCMF) {
    open fun setRotationAngles(limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scaleFactor: Float, entityIn: T) {}
}
