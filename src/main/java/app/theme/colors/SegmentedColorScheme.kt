/*
 * Pairs two segmented control Color values in one read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class SegmentedColorScheme(
    val segmentedControl: Color,
    val segmentedControlActive: Color
)
