/*
 * Pairs the skeletonFrom and skeletonTo Colors in one read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class SkeletonColorScheme(
    val skeletonFrom: Color,
    val skeletonTo: Color
)
