// Stand-ins for the game's rendering classes (Minecraft 1.16) that the mod names. They draw nothing:
// the matrix stack records its steps, so that the start and the tests can read them.
package net.minecraft

data class class_1160(val x: Float, val y: Float, val z: Float) {
    override fun toString() = "($x, $y, $z)"

    fun method_23214(degrees: Float) = class_1158(this, degrees)

    companion object {
        @JvmField val field_20705 = class_1160(0f, 1f, 0f)
        @JvmField val field_20707 = class_1160(0f, 0f, 1f)
    }
}

data class class_1158(val axis: class_1160, val degrees: Float) {
    override fun toString() = "turn $degrees° about $axis"
}

class class_4587 {
    val steps = ArrayList<Any>()

    fun method_22904(x: Double, y: Double, z: Double) {
        steps.add(Triple(x, y, z))
    }

    fun method_22907(rotation: class_1158) {
        steps.add(rotation)
    }
}

interface class_4588

fun interface class_4597 {
    fun getBuffer(layer: class_1921): class_4588
}

class class_898

abstract class class_897<T>(dispatcher: class_898) {
    abstract fun method_3931(entity: T): class_2960

    open fun method_3936(entity: T, yaw: Float, tickDelta: Float, matrices: class_4587, vertexConsumers: class_4597, light: Int) {}
}
