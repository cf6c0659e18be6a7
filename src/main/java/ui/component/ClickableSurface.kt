/*
 * Provides a surface's composition locals, then builds and draws it. The tonal elevation inherited
 * through b0_2.b is added to this surface's own. That sum and contentColor are provided to
 * everything inside, and then SurfaceContent is built and invoked with the current composer.
 */
package ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.miniapp.state.a0_2
import app.miniapp.state.t1_2
import app.ui4.b0_2
import app.ui4.r_2
import i0.j_2

@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    color: Color,
    contentColor: Color,
    border: a0_2?,
    tonalElevation: Dp,
    interactionSource: j_2,
    indication: t1_2?,
    content: @Composable BoxScope.() -> Unit,
) {
    // For example, an inherited 2.dp and a tonalElevation of 4.dp give 6.dp, and nested surfaces
    // read that 6.dp as their base.
    val absoluteTonalElevation = b0_2.b.current + tonalElevation
    CompositionLocalProvider(
        r_2.a_5 provides contentColor,
        b0_2.b provides absoluteTonalElevation,
    ) {
        // Gets both the summed and the own elevation.
        // By position, in SurfaceContent's order: a Java constructor takes no named arguments.
        SurfaceContent(
            color.value.toLong(),
            absoluteTonalElevation.value,
            modifier,
            tonalElevation.value,
            shape,
            border,
            interactionSource,
            indication,
            enabled,
            onClick,
            content,
        ).invoke(currentComposer, 0)
    }
}
