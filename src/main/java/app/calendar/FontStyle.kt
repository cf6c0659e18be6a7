/*
 * Wraps an integer font style whose text form is Normal for 0, Italic for 1 and Invalid for
 * anything else.
 */
package app.calendar

import app.primitives.d_2

@JvmInline
value class FontStyle @d_2 constructor(val style: Int) {
    override fun toString() =
        when (style) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
}
