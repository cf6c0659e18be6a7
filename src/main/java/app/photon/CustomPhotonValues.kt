package app.photon

/**
 * 自訂 Photon 值
 * @param shadowAlpha 陰影不透明度
 * @param secondShadowBlurRadiusDp 第二層陰影模糊半徑（dp）
 * @param colorBlurRadiusDp 顏色模糊半徑（dp）
 */
data class CustomPhotonValues(
    val shadowAlpha: Float,
    val secondShadowBlurRadiusDp: Float,
    val colorBlurRadiusDp: Float,
)
