/*
 * Draws two vertical gradients in the backgroundGradient colors behind the content, with their
 * start and end rows taken from the current screen size. composed is what lets this modifier read
 * LocalConfiguration and use remember.
 */
package app.recommendation.ui

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.common.dpToPx
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Модификатор, параметры отрисовки которого вычисляются из размеров экрана.
 */
fun Modifier.screenSizeModifier(): Modifier = composed {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp
    val screenWidthDp = configuration.screenWidthDp

    // Позиции в пикселях на основе ширины и высоты экрана
    val startY = dpToPx(screenWidthDp * 0.67f)
    // With a 360 dp wide screen, startY is dpToPx(241.2f) and endY is dpToPx(72f), so the main
    // gradient runs upward from the lower row.
    val endY = dpToPx(screenWidthDp / 5f)
    // Integer division comes before toFloat: a 1000 dp height gives -dpToPx(333f), a start above
    // the top edge.
    val fadeDistance = -dpToPx((screenHeightDp / 3).toFloat())

    // Keyed on the three positions, so the draw lambda is rebuilt only when they change.
    val drawBehindFunction = remember(endY, fadeDistance, startY) {
        { drawScope: DrawScope ->
            // Основной градиент
            drawScope.drawRect(
                brush = Brush.verticalGradient(
                    colors = JalneNexScreenDefaults.backgroundGradient,
                    startY = startY,
                    endY = endY,
                ),
            )

            // Дополнительный градиент для fade-эффекта
            drawScope.drawRect(
                brush = Brush.verticalGradient(
                    colors = JalneNexScreenDefaults.backgroundGradient,
                    startY = fadeDistance,
                    endY = endY,
                ),
            )
        }
    }
    drawBehind(drawBehindFunction)
}
