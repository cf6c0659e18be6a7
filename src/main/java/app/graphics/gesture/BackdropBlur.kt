package app.graphics.gesture

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Brush

/**
 * Draws a blur over the backdrop [Border].
 *
 * @param state The backdrop state.
 * @param radius A radius of the blur.
 */
fun Modifier.backdropBlurWithExtension(
    state: Border,
    radius: Dp,
    enabled: Boolean = true,
    gradientDirection: BorderStrokeStyle?,
    color: Brush?,
    fallback: Brush?,
    blurBottomExtension: Dp,
    overlayBottomExtension: Dp,
    forDrawing: BackdropBlurOverlayForDrawing? = null,
    outputBlurRadiusDp: (() -> Float)? = null,
) = this then BackdropBlurElement(
    state = state,
    radius = radius,
    enabled = enabled,
    gradientDirection = gradientDirection,
    overlays = BackdropBlurOverlays(
        color = color,
        fallback = fallback,
        forDrawing = forDrawing,
    ),
    blurBottomExtension = blurBottomExtension,
    overlayBottomExtension = overlayBottomExtension,
    outputBlurRadiusDp = outputBlurRadiusDp,
)
