/*
 * Hooks the koi entity into client rendering: at client start-up, onInitializeClient hands
 * KoiEntityRegistry.KOI_ENTITY and a KoiEntityRenderer factory to registerRender, which adapts it
 * for EntityRendererRegistry.
 */
package net.zalvaza.koi

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_897
import net.minecraft.class_898
import net.zalvaza.koi.client.render.KoiEntityRenderer
import net.zalvaza.koi.common.entity.KoiEntityRegistry

class KoiClientMain: ClientModInitializer {
    override fun onInitializeClient() {
        registerRender(KoiEntityRegistry.KOI_ENTITY) { KoiEntityRenderer(it) }
    }

    fun <T : class_1297?> registerRender(type: class_1299<T>, renderer: (class_898) -> class_897<T>) {
        // The registry callback takes two arguments; only the first is forwarded to renderer, and
        // the second is ignored.
        EntityRendererRegistry.INSTANCE.register(type) { entityRenderDispatcher, _ -> renderer(entityRenderDispatcher) }
    }
}
