package ui

import z3.BoxedDp

/**
 * Default size for icons.
 */
object IconDefaults {
    /**
     * Same as the SMALL button size of 24.
     */
    val iconSize: BoxedDp = BoxedDp(24f)
}
