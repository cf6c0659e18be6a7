package text.boundary

import app.lists.IndexChecker

/**
 * Classifies an index by whether it and the index before it are boundaries,
 * as reported by a [BoundaryProvider].
 *
 * @param boundaryProvider Supplies boundary state for each index.
 */
class CharBoundaryChecker(
    @JvmField val boundaryProvider: BoundaryProvider
) : IndexChecker {

    interface BoundaryProvider {
        fun count(): Int
        fun isBoundaryAt(index: Int): Boolean
    }

    override fun check(index: Int): Int {


        // count() is read once per call; isBoundaryAt is only queried for indices in 0 until
        // total.
        val total = boundaryProvider.count()
        // Out of range — not a valid boundary point.
        if (index !in 0 until total) {
            return 1
        }

        // Index 0 has no predecessor, so it never has a boundary before it.
        val atPrevious = index > 0 && boundaryProvider.isBoundaryAt(index - 1)

        val atCurrent = boundaryProvider.isBoundaryAt(index)

        // The next index is queried, but its result does not affect the outcome.
        val atNext = index < total - 1 && boundaryProvider.isBoundaryAt(index + 1)

        // 6 equals 2 plus 4 and is returned when both the previous and current indices are
        // boundaries; out-of-range and neither both give 1.
        return when {
            atPrevious && atCurrent -> 6
            atPrevious -> 2
            atCurrent -> 4
            else -> 1
        }
    }
}
