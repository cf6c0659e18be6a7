package z3

/**
 * A size in density-independent pixels, boxed: [a] is the value in dp.
 */
class BoxedDp(@JvmField val a: Float) {

    override fun equals(other: Any?): Boolean = other is BoxedDp && g(a, other.a)

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = if (a.isNaN()) "Dp.Unspecified" else "$a.dp"

    companion object {
        /** Two dp values are equal when their floats compare equal. */
        @JvmStatic
        fun g(first: Float, second: Float): Boolean = first.compareTo(second) == 0
    }
}
