/*
 * Pairs the trackBackground and trackBuffer Colors in one read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class TrackColorScheme(
    val trackBackground: Color,
    val trackBuffer: Color
)
