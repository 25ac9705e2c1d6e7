/*
 * Registers the koi entity type, its spawn egg and its default attributes under the "koi"
 * namespace, then adds a spawn restriction and a spawn entry for one biome. KOI_ENTITY is created
 * when the companion object first initializes, and the init block runs after it in source order,
 * so both later steps see the already registered type.
 */
package net.zalvaza.koi.common.entity

import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricEntityTypeBuilder
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1311
import net.minecraft.class_1317
import net.minecraft.class_1422
import net.minecraft.class_1761
import net.minecraft.class_1792
import net.minecraft.class_1826
import net.minecraft.class_1959
import net.minecraft.class_1972
import net.minecraft.class_2378
import net.minecraft.class_2902
import net.minecraft.class_2960
import net.minecraft.class_4048
import net.zalvaza.koi.mixin.SpawnRestrictionAccessor

class KoiEntityRegistry {
    companion object {
        /**
         * Built with width 0.5 and height 0.3, and the two hex ints are handed on as the spawn
         * egg's primary and secondary colours.
         */
        @JvmField
        val KOI_ENTITY: class_1299<KoiEntity> = registerEntity("koi", class_1299.class_4049<KoiEntity> { t, w -> KoiEntity(t, w) }, 0xC0D2DE, 0xEA5553, 0.5f, 0.3f)

        @JvmStatic
        inline fun <T : class_1309> registerEntity(name: String, factory: class_1299.class_4049<T>, primary: Int, secondary: Int, width: Float, height: Float): class_1299<T> {
            val type: class_1299<T> = class_2378.method_10230(
                class_2378.field_11145,
                class_2960("koi", name),
                FabricEntityTypeBuilder.create(class_1311.field_24460, factory)
                    .dimensions(class_4048.method_18385(width, height)).build()
            )
            // The egg's id is the entity name plus "_spawn_egg", so "koi" gives "koi_spawn_egg".
            class_2378.method_10230(
                class_2378.field_11142,
                class_2960("koi", name + "_spawn_egg"),
                class_1826(
                    type,
                    primary,
                    secondary,
                    class_1792.class_1793().method_7892(class_1761.field_7932)
                )
            )

            // Default attributes come from the same base class that KoiEntity extends.
            FabricDefaultAttributeRegistry.register(type, class_1422.method_26879())

            return type
        }

        init {
            // The placement predicate only forwards to that base class's own check.
            SpawnRestrictionAccessor.callRegister(
                KOI_ENTITY,
                class_1317.class_1319.field_6318,
                class_2902.class_2903.field_13203,
                class_1317.class_4306<KoiEntity> { entityType, world, reason, pos, random ->
                    class_1422.method_20662(entityType, world, reason, pos, random)
                })

            class_1972.field_9438.method_8700(class_1311.field_24460).add(class_1959.class_1964(KOI_ENTITY, 10, 3, 6))
        }
    }
}
