/*
 * Bounded range with both ends included and an emptiness test.
 */
package math

interface ClosedRange<T : Comparable<T>> {

    val start: T

    val endInclusive: T

    fun isEmpty(): Boolean
}
