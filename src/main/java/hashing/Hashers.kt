package hashing

/**
 * Steps of a generated hashCode: each folds one field into the running hash acc and multiplies by
 * the multiplier, as (acc + field.hashCode()) * multiplier.
 */
object BooleanHasher {
    @JvmStatic
    fun hash(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Boolean): Int = hash(acc, multiplier, value)
}

object StringHasher {
    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: String): Int = (acc + value.hashCode()) * multiplier
}

object IntHasher {
    @JvmStatic
    fun combine(acc: Int, value: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun hash(value: Int, acc: Int, multiplier: Int): Int = combine(acc, value, multiplier)
}

object LongHasher {
    @JvmStatic
    fun hash(acc: Int, value: Long, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}

object FloatHashHelper {
    @JvmStatic
    fun hash(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}

object MapHasher {
    @JvmStatic
    fun hash(value: Map<*, *>, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
