/*
 * Closed range that supplies its own less-or-equal comparison for values.
 */
package math

interface ComparableClosedRange<T : Comparable<T>> : ClosedRange<T> {

    fun lessThanOrEqual(a: T, b: T): Boolean
}
