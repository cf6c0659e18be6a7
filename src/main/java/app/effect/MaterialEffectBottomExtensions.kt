/*
 * Value type holding separate BoxedDp amounts for blur and overlay.
 */
package app.effect

import z3.BoxedDp

internal data class MaterialEffectBottomExtensions(
    val blur: BoxedDp,
    val overlay: BoxedDp,
)
