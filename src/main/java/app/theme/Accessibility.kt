/*
 * Holds one Dp, the minimum interactive size, with its own toString.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class Accessibility(
    val minInteractiveSize: Dp,
) {

    override fun toString(): String = "LouisAccessibility(minInteractiveSize=$minInteractiveSize)"
}
