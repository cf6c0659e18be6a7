/*
 * Enforces the theme's minimum interactive size on a composable: the accessibility minimum is read
 * from the composition local, rounded to whole pixels at the current density and handed to
 * MinSizeMeasurePolicy as the layout policy.
 */
package compose.modifier

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import app.theme.ThemeProvider

internal fun Modifier.minInteractiveSize(): Modifier = composed {
    val minSize = ThemeProvider.LocalAccessibility.current.minInteractiveSize
    val minSizePx = with(LocalDensity.current) { minSize.roundToPx() }
    // The policy is remembered and keyed on minSizePx, so it is rebuilt only when the pixel size
    // changes, for example after a density or theme change.
    layout(remember(minSizePx) { MinSizeMeasurePolicy(minSizePx) })
}
