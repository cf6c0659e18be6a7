/*
 * Holds theme sizes; maxWidthM, given in Dp, is the only one.
 */
package app.theme

import androidx.compose.ui.unit.Dp

public data class ComponentSizes(
    val maxWidthM: Dp,
)
