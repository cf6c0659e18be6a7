/*
 * Int range built on IntProgression that exposes first and last as its closed bounds. It is empty
 * when first exceeds last, and all empty ranges compare equal, with hash -1 to match equals.
 */
package math

class IntRange(
    start: Int,
    endInclusive: Int,
    step: Int,
) : IntProgression(start = start, endInclusive = endInclusive, step = step), ClosedRange<Int> {

    override val start get() = first

    override val endInclusive get() = last

    override fun isEmpty() = first > last

    override fun equals(other: Any?) = other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode() = if (isEmpty()) -1 else 31 * first + last

    override fun toString() = "$first..$last"

    companion object {

        /**
         * An empty range of values of type Int.
         */
        val EMPTY = IntRange(1, 0, 1)
    }
}
