package app.effect

import z3.f_2

/**
 * Data class equality and hashCode cover both blur and overlay.
 */
internal data class MaterialEffectBottomExtensions(
    val blur: f_2,
    val overlay: f_2,
)
