/*
 * Draws the koi entity on the client with the shared KOI_FISH model. The constructor installs
 * KoiAnimator on that model, and init adds MarkingFeatureRenderer. The base texture is picked by
 * entity.variant, and the marking layer draws the same model again with a pattern texture.
 * setupTransforms adds body sway and a tilt, while KoiAnimator swings the tail bone. All textures
 * come from CONTAINER, which files marking textures under pattern group names.
 */
package net.zalvaza.koi.client.render

import kotlin.jvm.JvmField
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1160
import net.minecraft.class_1921
import net.minecraft.class_2960
import net.minecraft.class_3532
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_898
import net.minecraft.class_922
import net.zalvaza.bookworm.client.animation.part.BookwormModelRenderer
import net.zalvaza.bookworm.client.model.CMFAnimator
import net.zalvaza.bookworm.client.model.ModelCMF
import net.zalvaza.bookworm.client.render.BookwormEntityRenderer
import net.zalvaza.bookworm.client.render.BookwormFeatureRenderer
import net.zalvaza.bookworm.client.render.BookwormFeatureRendererContext
import net.zalvaza.bookworm.client.render.ResourceContainer
import net.zalvaza.koi.common.entity.KoiEntity

@Environment(EnvType.CLIENT)
class KoiEntityRenderer(dispatcher: class_898) :
    BookwormEntityRenderer<KoiEntity>(dispatcher, RenderConstants.KOI_FISH.setAnimator { KoiAnimator(it) }, 0.2F) {
    companion object {
        /**
         * Each of the four groups lists five colour files in the same order (black, orange, red,
         * white, yellow). MarkingFeatureRenderer selects within a group by entity.markingColor, so
         * keep that order identical across groups; then one markingColor value means the same
         * colour for every pattern.
         */
        @JvmField
        val CONTAINER = ResourceContainer("koi", "textures/entity/koi/").apply {
            addResource("base/koi_black.png")
            addResource("base/koi_orange.png")
            addResource("base/koi_red.png")
            addResource("base/koi_white.png")
            addResource("base/koi_yellow.png")
            // These two are added without a group, alongside the five base colours rather than
            // under any marking group name.
            addResource("magikarp.png")
            addResource("shiny_magikarp.png")
            addResource("fin", "fin/black_fin.png")
            addResource("fin", "fin/orange_fin.png")
            addResource("fin", "fin/red_fin.png")
            addResource("fin", "fin/white_fin.png")
            addResource("fin", "fin/yellow_fin.png")
            addResource("half", "half/black_half.png")
            addResource("half", "half/orange_half.png")
            addResource("half", "half/red_half.png")
            addResource("half", "half/white_half.png")
            addResource("half", "half/yellow_half.png")
            addResource("piebald", "piebald/black_piebald.png")
            addResource("piebald", "piebald/orange_piebald.png")
            addResource("piebald", "piebald/red_piebald.png")
            addResource("piebald", "piebald/white_piebald.png")
            addResource("piebald", "piebald/yellow_piebald.png")
            addResource("splotches", "splotches/black_splotches.png")
            addResource("splotches", "splotches/orange_splotches.png")
            addResource("splotches", "splotches/red_splotches.png")
            addResource("splotches", "splotches/white_splotches.png")
            addResource("splotches", "splotches/yellow_splotches.png")
        }
    }

    init {
        // Passes this renderer as the BookwormFeatureRendererContext for the marking layer.
        // MarkingFeatureRenderer is constructed only here, so removing this line stops markings
        // from being drawn.
        features.add(MarkingFeatureRenderer(this))
    }

    // entity.variant must be a valid key for CONTAINER's single-argument lookup.
    override fun method_3931(entity: KoiEntity): class_2960 = CONTAINER[entity.variant]

    override fun setupTransforms(entity: KoiEntity, matrices: class_4587, animationProgress: Float, bodyYaw: Float, tickDelta: Float) {
        super.setupTransforms(entity, matrices, animationProgress, bodyYaw, tickDelta)
        // sway is 4.3 times method_15374 of 0.6 * animationProgress; the 0.6 multiplier matches
        // the tail in KoiAnimator.
        val sway: Float = 4.3f * class_3532.method_15374(0.6f * animationProgress)
        matrices.method_22907(class_1160.field_20705.method_23214(sway))
        // Out of water the fish lies on its side
        if (!entity.method_5799()) {
            // The offset comes before the 90 rotation about field_20707, so it applies in the
            // unrotated frame; swapping the two calls moves the fish along different axes.
            matrices.method_22904(0.10000000149011612, 0.10000000149011612, -0.10000000149011612)
            matrices.method_22907(class_1160.field_20707.method_23214(90.0f))
        }
    }

    // The tail part is looked up once, by the name "tail", so the model's rig must contain that
    // part when the animator is built.
    class KoiAnimator(model: ModelCMF): CMFAnimator<KoiEntity>(model) {
        private val tail: BookwormModelRenderer = model.getPartFromRig("tail")

        override fun setRotationAngles(limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scaleFactor: Float, entityIn: KoiEntity) {
            super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn)
            var factor = 1f
            if (!entityIn.method_5799()) factor = 1.5f
            // Amplitude is 0.45 normally and 1.5 * 0.45 = 0.675 under the same condition that
            // tilts the fish in setupTransforms; the leading minus reverses the swing direction.
            tail.yaw = -factor * 0.45f * class_3532.method_15374(0.6f * ageInTicks)
        }
    }

    @Environment(EnvType.CLIENT)
    class MarkingFeatureRenderer(context: BookwormFeatureRendererContext<KoiEntity>): BookwormFeatureRenderer<KoiEntity>(context) {
        override fun render(matrices: class_4587, vertexConsumers: class_4597, light: Int, entity: KoiEntity, limbAngle: Float, limbDistance: Float, tickDelta: Float, animationProgress: Float, headYaw: Float, headPitch: Float) {
            // Marking 0 means no pattern, so the method returns before any lookup or extra draw.
            if (entity.marking == 0) return

            // Codes 1 to 4 map to group names. Any other value yields a null group, which is still
            // passed to CONTAINER.get and is drawn only if that lookup returns a texture.
            val group: String? = when (entity.marking) {
                1 -> "fin"
                2 -> "half"
                3 -> "piebald"
                4 -> "splotches"
                else -> null }

            // A null lookup result ends the layer quietly instead of drawing with no texture.
            val texture = CONTAINER.get(group, entity.markingColor) ?: return

            // KOI_FISH is shared, so it is posed again with this entity's values before the second
            // draw, keeping the marking aligned with the body.
            RenderConstants.KOI_FISH.animateModel(entity, limbAngle, limbDistance, tickDelta, headYaw, headPitch)
            // All four colour multipliers are 1F, so the marking texture is drawn unaltered.
            RenderConstants.KOI_FISH.render(matrices, vertexConsumers.getBuffer(class_1921.method_23580(texture)), light, class_922.method_23622(entity, 0f), 1F, 1F, 1F, 1F)
        }
    }
}
