/*
 * Compares two items by the keys keyExtractor.l extracts, cast to nullable Comparable and passed
 * to s1_2.b, whose result is the ordering.
 */
package util.collection

import app.util.s1_2
import selector.KeyExtractor

class KeyComparator<T>(
    private val keyExtractor: KeyExtractor
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return s1_2.b(
            keyExtractor.l(o1) as Comparable<*>?,
            keyExtractor.l(o2) as Comparable<*>?
        )
    }
}
