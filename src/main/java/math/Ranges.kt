/*
 * Clamping helpers that pin a value into bounds, plus downTo and withStep builders for IntRange
 * and IntProgression. The coerceIn overloads throw IllegalArgumentException for an empty range or
 * a minimum above the maximum. Otherwise they return the nearer bound for an outside value and the
 * value itself for one inside.
 */
package math

internal fun Int.coerceIn(range: IntRange): Int {
    val min = range.start
    val max = range.endInclusive
    // A range that can compare itself goes through lessThanOrEqual, and a value is clamped only
    // when strictly outside. For example, 7 in 1..5 gives 5, while 3 stays 3.
    if ((range as Any) is ComparableClosedRange<*>) {
        @Suppress("UNCHECKED_CAST")
        val comparableRange = (range as Any) as ComparableClosedRange<Int>
        if (comparableRange.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $comparableRange.")
        return when {
            comparableRange.lessThanOrEqual(this, comparableRange.start) &&
                !comparableRange.lessThanOrEqual(comparableRange.start, this) -> comparableRange.start
            comparableRange.lessThanOrEqual(comparableRange.endInclusive, this) &&
                !comparableRange.lessThanOrEqual(this, comparableRange.endInclusive) -> comparableRange.endInclusive
            else -> this
        }
    }
    // Otherwise plain Int comparison is used on the start and endInclusive read above.
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

/**
 * Returns this [Float] if it's greater than or equal to the specified [minimumValue] or the [minimumValue] otherwise.
 */
fun Float.coerceAtLeast(minimumValue: Float) = if (this < minimumValue) minimumValue else this

/**
 * Returns this [Float] if it's less than or equal to the specified [maximumValue] or the [maximumValue] otherwise.
 */
fun Float.coerceAtMost(maximumValue: Float) = if (this > maximumValue) maximumValue else this

/**
 * A NaN receiver fails both comparisons and comes back unchanged.
 */
fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

/**
 * Builds this..to-1 with step 1, so 2 downTo 5 gives 2..4. A to of Int.MIN_VALUE returns EMPTY
 * because to - 1 would overflow.
 */
infix fun Int.downTo(to: Int): IntRange {
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1, 1)
}

/**
 * Keeps the bounds and the direction of the current step and replaces its size; for example, a
 * step -1 range given step 3 gets -3. A step of zero or below throws IllegalArgumentException.
 */
fun IntRange.withStep(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression(first, last, if (this.step > 0) step else -step)
}
