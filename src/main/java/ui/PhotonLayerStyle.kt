package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** What PhotonShadowDrawer draws: the blurred shadow's colour and radius, and the photon glow's colour. */
data class PhotonLayerStyle(
    val shadowColor: Color,
    val shadowBlurRadius: Dp,
    val photonColor: Color,
)
