/*
 * Shared shadow helpers for buttons: a blur radius for each button size, a builder for 1 dp white
 * borders, and a check that allows the shadow only when hasError is true and the style is Primary
 * or Secondary.
 */
package app.photon

import androidx.compose.ui.graphics.Color
import app.effect.ShadowStyle.Border
import ui.ButtonAppearance
import ui.ButtonSize
import ui.ButtonStyle

const val MIN_SHADOW_LEVEL = 0

// 預設陰影顏色
val DEFAULT_SHADOW_COLOR: Color = Color(0xFF525252)

/**
 * 依按鈕尺寸取得陰影模糊半徑
 */
fun ButtonSize.shadowBlurRadius(): Float = when (this) {
    // The radius grows by 4 per size step, from 8 for Small to 16 for Large.
    ButtonSize.Small -> 8f
    ButtonSize.Medium -> 12f
    ButtonSize.Large -> 16f
}

/**
 * 建立寬度為 1 的白色邊線
 * @param shadowAlpha 邊線顏色的不透明度
 * @param reflectionAlpha 反光顏色的不透明度，為 null 時不建立反光顏色
 */
fun createShadow(
    shadowAlpha: Float,
    reflectionAlpha: Float?,
): Border {
    return Border(
        widthDp = 1f,
        color = Color.White.copy(alpha = shadowAlpha),
        reflectionColor = reflectionAlpha?.let {
            Color.White.copy(alpha = it)
        },
    )
}

/**
 * 檢查是否應該繪製光影
 */
fun shouldDrawShadow(
    hasError: Boolean,
    style: ButtonStyle,
    appearance: ButtonAppearance,
): Boolean = if (hasError) {
    when (style) {
        ButtonStyle.Primary -> true
        ButtonStyle.Secondary -> true
        ButtonStyle.Quinary -> false
        ButtonStyle.Quaternary -> false
        ButtonStyle.Tertiary -> false
    }
} else {
    // When hasError is false, no style draws the shadow.
    false
}
