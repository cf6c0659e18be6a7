package j2

import androidx.compose.ui.graphics.Color

/**
 * A Compose colour boxed from its packed Long (Color.value): [a] is the packed value; the
 * companion holds the named colours and the alpha copy that the effects use.
 */
class BoxedColor(@JvmField val a: Long) {

    override fun equals(other: Any?): Boolean = other is BoxedColor && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = Color(a.toULong()).toString()

    companion object {
        /** Black. */
        @JvmField
        val b_5: Long = Color.Black.value.toLong()

        /** White. */
        @JvmField
        val c: Long = Color.White.value.toLong()

        /** Transparent. */
        @JvmField
        val f: Long = Color.Transparent.value.toLong()

        /** Unspecified: no colour set. */
        @JvmField
        val g: Long = Color.Unspecified.value.toLong()

        /** The colour with its alpha replaced. */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Two packed colours are the same colour. */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = first == second

        /** The colour's alpha, 0 to 1. */
        @JvmStatic
        fun d(color: Long): Float = Color(color.toULong()).alpha
    }
}
