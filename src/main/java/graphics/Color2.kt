package graphics

import androidx.compose.ui.graphics.Color

/**
 * A Compose colour boxed from its packed Long (Color.value), with the static helpers that the
 * palettes call on packed colours.
 */
class Color2(@JvmField val value: Long) {

    override fun equals(other: Any?): Boolean = other is Color2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = asString(value)

    companion object {
        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()

        @JvmField
        val BLACK: Long = Color.Black.value.toLong()

        /** Packs a 0xAARRGGBB value as a colour. */
        @JvmStatic
        fun argb(argb: Long): Long = Color(argb).value.toLong()

        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun asString(color: Long): String = Color(color.toULong()).toString()

        @JvmStatic
        fun copyWithAlpha(color: Long, alpha: Float): Long =
            Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = copyWithAlpha(color, alpha)
    }
}
