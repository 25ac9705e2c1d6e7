// Stand-ins for the game's own classes (Minecraft 1.16) that the mod names, under their intermediary
// names: the members it calls and the least that the start needs.
package net.minecraft

import java.util.Random

/**
 * Nothing is checked here, unlike the game's Identifier, which throws on characters it does not
 * allow.
 */
data class class_2960(val namespace: String, val path: String) {
    constructor(id: String) : this(if (':' in id) id.substringBefore(':') else "minecraft", id.substringAfter(':'))

    override fun toString() = "$namespace:$path"
}

class class_2348<T> : class_2378<T>()

abstract class class_1297(type: class_1299<*>, world: class_1937) {
    @JvmField var field_5974 = Random()
    @JvmField val field_6011 = class_2945()
    @JvmField var field_6012 = 0 // age in ticks
    @JvmField var touchingWater = false // set by the game each tick

    init {
        method_5693()
    }

    open fun method_5693() {}

    fun method_5799() = touchingWater

    /**
     * Empty here, so a saved tag holds only what subclasses write, while the game's living and mob
     * entities also write health and more.
     */
    open fun method_5652(tag: class_2487) {}

    open fun method_5749(tag: class_2487) {}
}

abstract class class_1309(type: class_1299<*>, world: class_1937) : class_1297(type, world)

abstract class class_1308(type: class_1299<*>, world: class_1937) : class_1309(type, world) {
    /**
     * Returns entityData and nothing else here, while the game's MobEntity also rolls a
     * follow-range bonus and left-handedness from the entity's random.
     */
    open fun method_5943(world: class_1936?, difficulty: class_1266?, spawnReason: class_3730?, entityData: class_1315?, entityTag: class_2487?) = entityData
}

class class_1299<T>(private val factory: class_4049<T>, @JvmField val spawnGroup: class_1311, @JvmField val dimensions: class_4048) {
    fun method_5883(world: class_1937) = factory.create(this, world)

    fun interface class_4049<T> {
        fun create(type: class_1299<T>, world: class_1937): T
    }
}

class class_1317 {
    data class Entry(val location: class_1319, val heightmapType: class_2902.class_2903, val predicate: class_4306<*>)

    enum class class_1319 { field_6318 }

    fun interface class_4306<T : class_1297> {
        fun test(type: class_1299<T>, world: class_1936, reason: class_3730?, pos: class_2338, random: Random): Boolean
    }

    companion object {
        @JvmField val RESTRICTIONS = HashMap<class_1299<*>, Entry>()

        // Private in the game, where Mixin opens it to the mod's @Invoker.
        @JvmStatic fun <T : class_1308> register(type: class_1299<T>, location: class_1319, heightmapType: class_2902.class_2903, predicate: class_4306<T>) {
            // A second register for a type replaces its entry here, while the game's throws on a
            // duplicate.
            RESTRICTIONS[type] = Entry(location, heightmapType, predicate)
        }
    }
}

enum class class_1311 { field_24460 }
enum class class_3730
class class_1266
interface class_1315

interface class_1936

class class_1937 : class_1936 {
    @JvmField val water = HashSet<class_2338>()
}

data class class_2338(val x: Int, val y: Int, val z: Int)

class class_2902 {
    enum class class_2903 { field_13203 }
}

class class_1959 {
    private val spawns = HashMap<class_1311, MutableList<class_1964>>()

    fun method_8700(group: class_1311) = spawns.getOrPut(group) { ArrayList() }

    data class class_1964(val type: class_1299<*>, val weight: Int, val minGroupSize: Int, val maxGroupSize: Int)
}

object class_1972 {
    @JvmField val field_9438 = class_1959()
}

class class_5132 {
    class class_5133
}

class class_2940<T>(handler: class_2941<T>)
class class_2941<T>

object class_2943 {
    @JvmField val field_13327 = class_2941<Int>()
}

interface class_2520

class class_2487 : class_2520 {
    private val values = LinkedHashMap<String, Any>()

    fun method_10545(key: String) = key in values

    fun method_10566(key: String, tag: class_2520) = values.put(key, tag) as? class_2520

    fun method_10562(key: String) = values[key] as? class_2487 ?: class_2487()

    fun method_10569(key: String, value: Int) = values.put(key, value)

    fun method_10550(key: String) = values[key] as? Int ?: 0

    override fun toString() = values.toString()
}

interface class_1935

open class class_1792(@JvmField val settings: class_1793) : class_1935 {
    class class_1793 {
        var maxCount = 64
        var group: class_1761? = null
        var food: class_4174? = null

        fun method_7889(maxCount: Int) = apply { this.maxCount = maxCount }

        fun method_7892(group: class_1761) = apply { this.group = group }

        fun method_19265(food: class_4174) = apply { this.food = food }
    }
}

class class_1826(val type: class_1299<*>, val primaryColor: Int, val secondaryColor: Int, settings: class_1793) : class_1792(settings)

class class_1785(val type: class_1299<*>, fluid: class_3611, settings: class_1793) : class_1792(settings)

class class_1761 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val field_7922 = class_1761("food")
        @JvmField val field_7932 = class_1761("misc")
    }
}

class class_4174 {
    var hunger = 0
    var saturationModifier = 0f

    class class_4175 {
        private val food = class_4174()

        fun method_19238(hunger: Int) = apply { food.hunger = hunger }

        fun method_19237(saturationModifier: Float) = apply { food.saturationModifier = saturationModifier }

        fun method_19240() = this

        fun method_19242() = food
    }
}

class class_1799(@JvmField val item: class_1935) {
    private var tag: class_2487? = null

    fun method_7948() = tag ?: class_2487().also { tag = it }

    fun method_7969() = tag
}

open class class_3611
class class_3609 : class_3611()

object class_3612 {
    @JvmField val field_15910 = class_3609()
}

class class_3414(private val name: String) {
    override fun toString() = name
}

object class_3417 {
    @JvmField val field_14878 = class_3414("class_3417.field_14878")
}
