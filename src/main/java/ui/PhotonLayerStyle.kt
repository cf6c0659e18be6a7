package ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * What PhotonShadowDrawer draws: the blurred shadow's colour and radius and the photon glow's colour; for the
 * draw lambda (StateFunction kind 2), the surface's [shape], its two outline shadows (colours as packed Color values,
 * vertical offsets in dp, one [blurRadius] in px) and its border ([brush], [borderWidth] in dp).
 */
data class PhotonLayerStyle(
    val shadowColor: Color,
    val shadowBlurRadius: Dp,
    val photonColor: Color,
    @JvmField val shape: Shape,
    @JvmField val firstColor: Long,
    @JvmField val firstOffsetY: Float,
    @JvmField val secondColor: Long,
    @JvmField val secondOffsetY: Float,
    @JvmField val blurRadius: Float,
    @JvmField val brush: Brush,
    @JvmField val borderWidth: Float,
)
