/*
 * Closed Float range that compares bounds with plain <=; all empty ranges are equal and share hash
 * -1.
 */
package math

class FloatClosedRange(
    override val start: Float,
    override val endInclusive: Float,
) : ComparableClosedRange<Float> {

    override fun lessThanOrEqual(a: Float, b: Float) = a <= b

    /**
     * Written as a negation, so a NaN bound makes the range empty.
     */
    override fun isEmpty() = !(start <= endInclusive)

    override fun equals(other: Any?) =
        other is FloatClosedRange &&
            (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    override fun hashCode() = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString() = "$start..$endInclusive"
}
