/*
 * Holds two Dp limits, maxWidthM and maxWidthL, for layouts.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class LayoutSizes(
    val maxWidthM: Dp,
    val maxWidthL: Dp,
)
