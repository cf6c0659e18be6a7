package blackout

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import progress.ProgressValue
import ru.vk.store.louis.component.progress.blackout.BlackoutColor
import ru.vk.store.louis.component.progress.blackout.BlackoutProgressStyle

/** The outline of a blackout: its corners are rounded by [radius]. */
sealed class BlackoutBorder {
    data class Rounded(val radius: Dp) : BlackoutBorder()
}

/**
 * [content] darkened by a blackout while a progress is given: the blackout colour over the whole
 * element and an arc that sweeps the done fraction clockwise from the top. With no progress only
 * the content shows; [overlay] is drawn on top of both.
 */
@Composable
fun ProgressBlackout(
    progressUpdateProgress: State<ProgressValue?>,
    border: BlackoutBorder,
    progressStyle: BlackoutProgressStyle,
    overlay: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) {
    val shape = when (border) {
        is BlackoutBorder.Rounded -> RoundedCornerShape(border.radius)
    }
    val progress = progressUpdateProgress.value
    val fill = BlackoutColor.ThemeBlackoutColor.getSecondaryColor()
    val arc = BlackoutColor.ThemeBlackoutColor.getPrimaryColor()
    Box(Modifier.size(progressStyle.size).clip(shape)) {
        content()
        if (progress != null) {
            Canvas(Modifier.matchParentSize()) {
                drawRect(fill)
                val stroke = progressStyle.strokeWidth.toPx()
                val diameter = size.minDimension - stroke * 2
                drawArc(
                    color = arc,
                    startAngle = -90f,
                    sweepAngle = 360f * progress.value.coerceIn(0f, 1f),
                    useCenter = false,
                    topLeft = Offset((size.width - diameter) / 2, (size.height - diameter) / 2),
                    size = Size(diameter, diameter),
                    style = Stroke(stroke),
                )
            }
        }
        overlay?.invoke()
    }
}
