// Stand-ins for the model library's entity renderer and feature layers: they do the game's
// entity-render step; the drawing itself is the stand-in game's, which draws nothing.
package net.zalvaza.bookworm.client.render

import net.minecraft.class_1309
import net.minecraft.class_1921
import net.minecraft.class_2960
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_897
import net.minecraft.class_898
import net.minecraft.class_922
import net.zalvaza.bookworm.client.model.ModelCMF

interface BookwormFeatureRendererContext<T>

abstract class BookwormFeatureRenderer<T>(context: BookwormFeatureRendererContext<T>) {
    abstract fun render(matrices: class_4587, vertexConsumers: class_4597, light: Int, entity: T, limbAngle: Float, limbDistance: Float, tickDelta: Float, animationProgress: Float, headYaw: Float, headPitch: Float)
}

abstract class BookwormEntityRenderer<T : class_1309>(dispatcher: class_898, val model: ModelCMF, shadowRadius: Float) :
    class_897<T>(dispatcher), BookwormFeatureRendererContext<T> {
    val features = ArrayList<BookwormFeatureRenderer<T>>()

    open fun setupTransforms(entity: T, matrices: class_4587, animationProgress: Float, bodyYaw: Float, tickDelta: Float) {}

    override fun method_3936(entity: T, yaw: Float, tickDelta: Float, matrices: class_4587, vertexConsumers: class_4597, light: Int) {
        val animationProgress = entity.field_6012 + tickDelta
        setupTransforms(entity, matrices, animationProgress, yaw, tickDelta)
        model.animateModel(entity, 0f, 0f, tickDelta, 0f, 0f)
        val layer = class_1921.method_23580(method_3931(entity))
        model.render(matrices, vertexConsumers.getBuffer(layer), light, class_922.method_23622(entity, 0f), 1f, 1f, 1f, 1f)
        features.forEach { it.render(matrices, vertexConsumers, light, entity, 0f, 0f, tickDelta, animationProgress, 0f, 0f) }
    }
}

/** Texture ids under a namespace and base path, in a plain list and in named groups. */
class ResourceContainer(private val namespace: String, private val basePath: String) {
    private val resources = ArrayList<class_2960>()
    private val groups = HashMap<String, MutableList<class_2960>>()

    fun addResource(path: String) {
        resources.add(class_2960(namespace, basePath + path))
    }

    fun addResource(group: String, path: String) {
        groups.getOrPut(group) { ArrayList() }.add(class_2960(namespace, basePath + path))
    }

    operator fun get(index: Byte) = resources[index.toInt()]

    /** Null for a null or unknown group or an index out of range. */
    fun get(group: String?, index: Int): class_2960? = groups[group]?.getOrNull(index)
}
