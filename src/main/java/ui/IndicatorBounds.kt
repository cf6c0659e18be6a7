/*
 * Holds an indicator's left, top and size in Dp with value semantics: equals compares all three
 * fields and hashCode combines the same three.
 */
package ui

import z3.Dp

internal class IndicatorBounds(
    val left: Dp,
    val top: Dp,
    val size: Dp
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicatorBounds) return false

        if (left != other.left) return false
        if (top != other.top) return false
        return size == other.size
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        // Folds each field's hash with the usual multiply-by-31 step, in left, top, size order.
        result = result * 31 + top.hashCode()
        result = result * 31 + size.hashCode()
        return result
    }

    override fun toString(): String =
        "LegoIndicatorBounds(left=$left, top=$top, size=$size)"
}
