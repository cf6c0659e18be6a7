package app.util

/** Helpers under the name the screenshot comparators call. */
object ConcurrencyUtils {

    /** The order of two values that may be null, nulls first (kotlin's compareValues). */
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)
}
