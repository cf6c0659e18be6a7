package app.photon

/**
 * 中性 Photon 值
 */
data class NeutralPhotonValues(
    val firstShadowAlpha: Float,
    val secondShadowAlpha: Float,
    val secondShadowBlurRadiusDp: Float,
    val antiPhotonBlurRadiusDp: Float,
)
