/*
 * Computes the Material 3 window size class for the current composition. With an Activity in
 * LocalContext, it measures the current window bounds and converts them from pixels to dp with the
 * local density. Otherwise it falls back to the screen size in dp from the configuration.
 */
package windowsize

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun rememberWindowSizeClass(): WindowSizeClass {
    // The safe cast gives null for a context that is not an Activity itself, such as a wrapper
    // around one, and that selects the fallback.
    val activity = LocalContext.current as? Activity
    val wsc =
        if (activity != null) {
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current

            val bounds = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(activity)
                .bounds
            // e.g. a window 1080 px wide at density 2.625 comes out about 411 dp wide.
            val size = with(density) { bounds.toComposeRect().size.toDpSize() }
            WindowSizeClass.calculateFromSize(size)
        } else
            null

    // The fallback uses the configuration's screen size in dp rather than measuring the window.
    return wsc ?: run {
        val configuration = LocalConfiguration.current
        val size = DpSize(
            configuration.screenWidthDp.dp,
            configuration.screenHeightDp.dp
        )
        WindowSizeClass.calculateFromSize(size)
    }
}
