/*
 * Adds a modifier that draws a GradientDrawBehind behind content, sized from the current
 * configuration's screen width and height in dp.
 */
package app.bririlin

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalConfiguration
import app.util.dpToPx

/**
 * Screen size modifier
 */
object ScreenSizeModifier {
    fun Modifier.screenSize(): Modifier =
        composed {
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            // A 960 by 540 dp screen gives radius 643.2 dp, center x 192 dp and center y -180 dp
            // before pixel conversion, so the center sits above the top edge.
            val radius = dpToPx(0.67f * screenWidthDp.toFloat())
            val centerX = dpToPx(screenWidthDp.toFloat() / 5)
            val centerY = -dpToPx(screenHeightDp.toFloat() / 3)
            drawBehind(
                remember(centerX, centerY, radius) {
                    GradientDrawBehind(
                        centerX = centerX,
                        centerY = centerY,
                        radius = radius,
                    )
                },
            )
        }
}
