package ui

import z3.f_2

/**
 * Default size for icons.
 */
object IconDefaults {
    /**
     * Same as the SMALL button size of 24.
     */
    val iconSize: f_2 = f_2(24f)
}
