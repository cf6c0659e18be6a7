package storeapp.details.mapping

import androidx.compose.ui.geometry.Rect

/**
 * Преобразует packed offset + packed size в [Rect].
 * Распаковка координат хранившихся в виде Float-битов в Long.
 */
public fun fromPackedOffsetAndSize(offset: Long, size: Long): Rect {
    // High 32 bits hold x or width, low 32 bits y or height. Right and bottom are offset plus
    // size.
    val left = Float.fromBits((offset shr 32).toInt())
    val top = Float.fromBits((offset and 0xffffffffL).toInt())
    val right = left + Float.fromBits((size shr 32).toInt())
    val bottom = top + Float.fromBits((size and 0xffffffffL).toInt())
    return Rect(
        left,
        top,
        right,
        bottom,
    )
}
