/*
 * Holds a composable that draws a small upward chevron inside a BorderedContainer. The vector is
 * built on first composition and stored in ChevronUpSmall24Icon.cachedIcon, and later compositions
 * reuse it while that field is set.
 */
package showcase.tv.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.ChevronUpSmall24Icon
import app.ui.components.BorderedContainer

internal object ChevronComposables {
    val chevronLambda: @Composable () -> Unit = {
        // The icon is built once and then reused from the cache
        var cachedIcon: ImageVector? = ChevronUpSmall24Icon.cachedIcon
        if (cachedIcon == null) {
            // A 24 dp default size over a 24-unit viewport means one path unit draws as one dp.
            cachedIcon = ImageVector.Builder(
                name = "ChevronUpSmall24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // EvenOdd fill counts edge crossings; this path is a single closed outline, so it
                // fills the same area a nonzero rule would.
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outline is a band about 1.8 units thick with rounded ends: its inner
                    // edge dips to the notch at (12, 10.27) and its outer edge rises to a rounded
                    // tip near y 8, so the apex points up because y grows downward.
                    moveTo(17.7364f, 14.7364f)
                    curveTo(17.3849f, 15.0878f, 16.8151f, 15.0878f, 16.4636f, 14.7364f)
                    lineTo(12.0f, 10.2728f)
                    lineTo(7.5364f, 14.7364f)
                    curveTo(7.1849f, 15.0878f, 6.6151f, 15.0878f, 6.2636f, 14.7364f)
                    curveTo(5.9121f, 14.3849f, 5.9121f, 13.815f, 6.2636f, 13.4636f)
                    lineTo(11.3636f, 8.3636f)
                    curveTo(11.7151f, 8.0121f, 12.285f, 8.0121f, 12.6364f, 8.3636f)
                    lineTo(17.7364f, 13.4636f)
                    curveTo(18.0879f, 13.8151f, 18.0879f, 14.3849f, 17.7364f, 14.7364f)
                    close()
                }
            }.build()
            // Storing the built vector in the shared field is what lets later compositions skip
            // the builder.
            ChevronUpSmall24Icon.cachedIcon = cachedIcon
        }
        BorderedContainer.Render(cachedIcon)
    }
}
