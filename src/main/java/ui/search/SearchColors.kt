/*
 * Picks search icon text styles and overlay colors by the theme flag, read through .current, which
 * is why both functions are composable.
 */
package ui.search

import androidx.compose.runtime.Composable
import app.market.FeatureFlags
import j2.BoxedColor

object SearchColors {
    @Composable
    fun getIconColors() =
        if (FeatureFlags.isLegoTheme.current) {
            FeatureFlags.typography.current.darkTextStyle
        } else {
            FeatureFlags.typography.current.lightTextStyle
        }

    @Composable
    fun getOverlayColor(overlayMode: ButtonStyle): Long {
        return if (FeatureFlags.isLegoTheme.current) {
            when (overlayMode) {
                ButtonStyle.NONE, ButtonStyle.ENABLED -> FeatureFlags.palette.current.icon.primary
                // Under the Lego theme, DISABLED passes the secondary icon color and 0.5f to
                // BoxedColor.b; any other theme returns the primary color for every mode.
                ButtonStyle.DISABLED -> BoxedColor.b(FeatureFlags.palette.current.icon.secondary, 0.5f)
            }
        } else {
            FeatureFlags.palette.current.icon.primary
        }
    }

    val iconSize = 12f
}
