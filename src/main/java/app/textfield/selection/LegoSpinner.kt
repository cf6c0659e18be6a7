/*
 * Shows a loading indicator whose dimensions depend on a SpinnerSize. LegoSpinner turns an
 * infinite transition into a repeating 0 to 360 angle and draws with a Canvas sized by
 * ButtonSizes, using per-size IndicatorBounds and GradientDrawLambda as the draw block.
 * IconContent chooses between LegoSpinner and a Material CircularProgressIndicator from a
 * composition local and merges them into one accessibility node. IconBox places that node centered
 * in a Box that carries the caller's modifier.
 */
package app.textfield.selection

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.semantics
import flags.LocalLegoSpinnerEnabled
import ui.ButtonSizes
import ui.IndicatorBounds
import ui.SpinnerSize

/**
 * Draws a spinner whose whole drawing rotates continuously.
 */
@Composable
fun LegoSpinner(
    color: Color,
    modifier: Modifier = Modifier,
    size: SpinnerSize,
) {
    // With a 1000 ms linear tween from 0 to 360 and Restart, the angle advances 0.36 degrees per
    // ms, or one full turn per second, and the jump from 360 back to 0 lands on the same
    // orientation.
    val transition = rememberInfiniteTransition(label = "LegoSpinnerRotation")
    // Kept as state so the angle is read while drawing.
    val rotationAngle =
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec =
                infiniteRepeatable(
                    animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
            label = "LegoSpinnerRotationValue",
        )

    // Select indicator dimensions based on spinner size.
    val dimensions = when (size) {
        // Every SpinnerSize has a branch, so this when expression needs no else, and adding a
        // SpinnerSize case stops it compiling until a branch is added here.
        SpinnerSize.SIZE_0 -> IndicatorBounds(width = 1.8f, height = 1.8f, radius = 12.4f)
        SpinnerSize.SIZE_1 -> IndicatorBounds(width = 3f, height = 3f, radius = 18f)
        SpinnerSize.SIZE_2 -> IndicatorBounds(width = 3.15f, height = 3.15f, radius = 21.7f)
        SpinnerSize.SIZE_3 -> IndicatorBounds(width = 5.35f, height = 5.35f, radius = 25.3f)
        SpinnerSize.SIZE_4 -> IndicatorBounds(width = 6.75f, height = 6.25f, radius = 42.5f)
        SpinnerSize.SIZE_5 -> IndicatorBounds(width = 2.4f, height = 2.4f, radius = 15.2f)
        SpinnerSize.SIZE_6 -> IndicatorBounds(width = 4.35f, height = 4.35f, radius = 23.3f)
        SpinnerSize.SIZE_7 -> IndicatorBounds(width = 5.65f, height = 5.65f, radius = 36.7f)
    }

    val strokeWidth = ButtonSizes.strokeWidthOf(size)
    val intrinsic = ButtonSizes.sizeOf(size)

    // The caller's modifier comes first, so any size it already sets bounds the intrinsic size
    // from ButtonSizes.
    val finalModifier =
        modifier
            .then(Modifier.size(intrinsic))

    // The State object itself is the key, not its current float, and its identity holds across
    // frames, so the draw block is rebuilt only when dimensions, color or stroke width change.
    val drawLambda = remember(dimensions, color, strokeWidth, rotationAngle) {
        GradientDrawLambda(
            brick = dimensions,
            color = color,
            strokeWidth = strokeWidth,
            rotation = rotationAngle,
        )
    }

    Canvas(
        modifier = finalModifier,
        onDraw = drawLambda,
    )
}

@Composable
private fun IconContent(
    modifier: Modifier = Modifier,
    color: Color,
    size: SpinnerSize,
) {
    // Merges the indicator into a single accessibility node.
    Box(
        modifier = modifier.semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.Center,
    ) {
        // Reading the composition local makes this branch recompose whenever a different flag
        // value is provided.
        if (LocalLegoSpinnerEnabled.current) {
            LegoSpinner(color = color, size = size)
        } else {
            // Takes size and stroke width from the same ButtonSizes calls as LegoSpinner, so
            // switching the flag keeps the indicator's footprint.
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonSizes.sizeOf(size)),
                color = color,
                strokeWidth = ButtonSizes.strokeWidthOf(size),
                strokeCap = StrokeCap.Round,
            )
        }
    }
}

@Composable
internal fun IconBox(
    modifier: Modifier,
    color: Color,
    size: SpinnerSize,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // No modifier is passed down, so the caller's modifier stays on the outer Box and the
        // inner semantics-merging Box wraps just the indicator.
        IconContent(color = color, size = size)
    }
}
