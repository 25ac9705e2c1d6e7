package net.zalvaza.koi.common.entity

import net.minecraft.class_1266
import net.minecraft.class_1299
import net.minecraft.class_1315
import net.minecraft.class_1422
import net.minecraft.class_1799
import net.minecraft.class_1936
import net.minecraft.class_1937
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3414
import net.minecraft.class_3417
import net.minecraft.class_3730
import net.zalvaza.koi.common.item.KoiItems

class KoiEntity(type: class_1299<KoiEntity>, world: class_1937) : class_1422(type, world) {

    companion object {
        // Bits 0-2 hold the base variant, bits 3-5 the marking, the bits from 6 up the marking colour
        @JvmField
        val VARIANT_FLAGS: class_2940<Int> = class_2945.method_12791(KoiEntity::class.java, class_2943.field_13327)
    }
    
    override fun method_5943(
        world: class_1936?,
        difficulty: class_1266?,
        spawnReason: class_3730?,
        entityData: class_1315?,
        entityTag: class_2487?
    ): class_1315? {
        // One spawn in 100 is a rare koi with no marking, variant 5 or, for 1 in 50 of those, 6.
        if(field_5974.nextInt(100) == 0){
            val variant = if (field_5974.nextInt(50) == 0) 6 else 5
            val marking = 0
            val markingColor = 0
            // Packs variant, marking and colour into one int, e.g. variant 3, marking 2, colour 1
            // gives 3 | 16 | 64 = 83.
            variantFlags = variant or (marking shl 3) or (markingColor shl 6)
        } else {
            // Common spawns draw the variant, marking and colour from 0 to 4 each; a colour equal to the
            // variant is moved until it differs.
            val variant = field_5974.nextInt(5)
            var markingColor = field_5974.nextInt(5)
            while(markingColor == variant || markingColor < 0 || markingColor > 4){
                markingColor += field_5974.nextInt(3) * (if (field_5974.nextBoolean()) 1 else -1)
            }
            val marking = field_5974.nextInt(5)
            variantFlags = variant or (marking shl 3) or (markingColor shl 6)
        }


        return super.method_5943(world, difficulty, spawnReason, entityData, entityTag)
    }
    
    override fun method_5693() {
        super.method_5693()
        // The tracked int must be registered before it is read or set, so a fresh koi starts as
        // variant 0 with marking 0 and colour 0.
        field_6011.method_12784(VARIANT_FLAGS, 0)
    }
    
    override fun method_5749(tag: class_2487) {
        super.method_5749(tag)

        // Uses the same "Variant" key as the save below and the bucket's EntityTag, so the packed
        // int round-trips.
        variantFlags = tag.method_10550("Variant")
    }

    override fun method_5652(tag: class_2487) {
        super.method_5652(tag)
        tag.method_10569("Variant", variantFlags)
    }
    
    var variantFlags: Int
        get() = field_6011.method_12789(VARIANT_FLAGS)
        set(value) {
            field_6011.method_12778(VARIANT_FLAGS, value)
        }
    
    val variant : Byte get() {
        // The 0x07 mask keeps the result within 0 to 7.
        return (field_6011.method_12789(VARIANT_FLAGS) and 0x07).toByte()
    }

    val marking : Int get() {
        // For 83 this gives 83 >> 3 = 10, and 10 & 7 = 2.
        return field_6011.method_12789(VARIANT_FLAGS) shr 3 and 0x07
    }

    val markingColor : Int get() {
        return field_6011.method_12789(VARIANT_FLAGS) shr 6 and 0x07
    }

    override fun method_6452(): class_1799 {
        return class_1799(KoiItems.KOI_BUCKET)
    }

    override fun method_6457(): class_3414 {
        return class_3417.field_14878
    }

    override fun method_6455(stack: class_1799) {
        super.method_6455(stack)
        // Only adds EntityTag when it is missing, so entries already in it are kept.
        if(!stack.method_7948().method_10545("EntityTag")) {
            stack.method_7969()?.method_10566("EntityTag", class_2487())
        }

        val tag = stack.method_7969()?.method_10562("EntityTag")

        // Copies the whole packed int so the released fish keeps its variant, marking and colour.
        tag?.method_10569("Variant", field_6011.method_12789(VARIANT_FLAGS))
    }
}
