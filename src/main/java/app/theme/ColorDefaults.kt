/*
 * Theme constants: a packed colour built by ColorUtils.color, and an index constant of 0.
 */
package app.theme

import graphics.ColorUtils

object ColorDefaults {
    val BACKGROUND_COLOR: Long = ColorUtils.color(0xFFF4511E)

    const val INITIAL_INDEX = 0
}
