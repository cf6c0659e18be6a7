/*
 * Closed range over any Comparable type that uses compareTo for emptiness; two ranges are equal
 * when both are empty or their bounds match by equals.
 */
package math

class ObjectClosedRange<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T,
) : ClosedRange<T> {

    override fun isEmpty() = (start > endInclusive)

    override fun equals(other: Any?) =
        other is ObjectClosedRange<*> &&
            (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    override fun hashCode() = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString() = "$start..$endInclusive"
}
