// Stand-in for Fabric API's EntityRendererRegistry: keeps each type's renderer factory.
package net.fabricmc.fabric.api.client.rendereregistry.v1

import net.minecraft.class_1299
import net.minecraft.class_897
import net.minecraft.class_898

class EntityRendererRegistry private constructor() {
    /**
     * Public here, while Fabric API keeps this map private.
     */
    val factories = HashMap<class_1299<*>, Factory>()

    fun register(type: class_1299<*>, factory: Factory) {
        factories[type] = factory
    }

    fun interface Factory {
        fun create(manager: class_898, context: Context): class_897<*>
    }

    class Context

    companion object {
        @JvmField val INSTANCE = EntityRendererRegistry()
    }
}
