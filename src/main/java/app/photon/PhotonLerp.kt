/*
 * Blends two shadow styles for one animation frame. lerpPhotonStyle fades each part of the
 * starting style down and the target style up, then combines them with lerpColors and lerpBrush,
 * which both use scaleAlpha to clamp and multiply alpha. While the frame is pressed, the starting
 * style is dropped and the borders and glow take white or glow-colour tints. A part whose blended
 * colour ends fully transparent becomes null.
 */
package app.photon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.lerp
import app.effect.PhotonConfig
import app.effect.PhotonConfig.AntiPhotonLayer
import app.effect.ShadowStyle
import app.effect.ShadowStyle.Border
import app.effect.ShadowStyle.Glow
import app.ixlenix.IxleNixMotionFrame
import app.ixlenix.PhotonMotionMath

/**
 * 兩端顏色各自依進度縮放 alpha，再把右側顏色疊在左側顏色之上。
 */
fun lerpColors(
    left: Color?,
    right: Color?,
    progress: Float,
    rightProgress: Float,
): Color {
    // A null end counts as transparent. Example: two opaque colours with progress 0.25 and
    // rightProgress 0.75 give alphas 0.25 and 0.75, and compositing them yields alpha 0.75 + 0.25
    // × 0.25 = 0.8125.
    val rightColor = (right ?: Color.Transparent).scaleAlpha(rightProgress)
    val leftColor = (left ?: Color.Transparent).scaleAlpha(progress)
    return rightColor.compositeOver(leftColor)
}

/**
 * Blends brushes only through their solid colours. A non-solid brush facing a solid one is treated
 * as transparent, so the result is a solid brush unless both sides are non-solid.
 */
fun lerpBrush(
    left: ShadowStyle.Brush?,
    right: ShadowStyle.Brush?,
    progress: Float,
): ShadowStyle.Brush? {
    val from = (left as? ShadowStyle.Brush.Solid)?.color
    val to = (right as? ShadowStyle.Brush.Solid)?.color
    // 兩端都不是純色時無法插值，依進度直接切換
    if (from == null && to == null) {
        return if (progress < 0.5f) left else right
    }
    // 目標為不透明純色時，來源保持原本的 alpha
    val fromAlpha = if (to == null || to.alpha < 1f) 1f - progress else 1f

    val color = (from ?: Color.Transparent).scaleAlpha(fromAlpha)
    val toColor = (to ?: Color.Transparent).scaleAlpha(progress)

    return ShadowStyle.Brush.Solid(toColor.compositeOver(color))
}

/**
 * The scale is clamped first, so a scale of 1.5 on alpha 0.8 keeps 0.8 and a negative scale gives
 * 0. The RGB channels are untouched.
 */
fun Color.scaleAlpha(scale: Float): Color {
    val alpha = this.alpha
    val nextAlpha = scale.coerceIn(0f, 1f) * alpha
    return this.copy(alpha = nextAlpha)
}

/**
 * 依動畫幀在兩個 Photon 樣式之間插值。
 */
fun lerpPhotonStyle(
    a: ShadowStyle?,
    b: ShadowStyle,
    frame: IxleNixMotionFrame,
    glowColor: Color,
    helper: Boolean,
): ShadowStyle {
    val budget = frame.frameTargetBudget
    val glowScale = frame.glowScale

    if (a == null && !frame.isPressed && budget >= 1f) return b

    val targetProgress = frame.targetProgress.coerceIn(0f, 1f)
    // While pressed, the decay side is 0, so every part of the starting style drops out regardless
    // of progress.
    val decayProgress = if (frame.isPressed) 0f else (1f - targetProgress)
    val targetColor = Color.White.copy(alpha = PhotonMotionMath.helperAlpha(1f, helper))

    // A pressed border ignores both styles and tints from the helper-adjusted white toward
    // glowColor by glowScale.
    val borderBrush: ShadowStyle.Brush? = if (frame.isPressed) {
        ShadowStyle.Brush.Solid(lerp(targetColor, glowColor, glowScale))
    } else {
        lerpBrush(a?.borderBrush, b.borderBrush, targetProgress)
    }

    val borderReflectionBrush: ShadowStyle.Brush? = if (frame.isPressed) {
        ShadowStyle.Brush.Solid(lerp(targetColor, glowColor, glowScale))
    } else {
        lerpBrush(a?.borderReflectionBrush, b.borderReflectionBrush, targetProgress)
    }

    val glow: Glow? =
        when {
            // A pressed frame with a budget of 0 or less falls to the blend below. There the zero
            // decay removes the old glow, leaving only the target glow scaled by progress.
            frame.isPressed && budget > 0f ->
                Glow(
                    color = Color.White.copy(alpha = PhotonMotionMath.helperAlpha(budget, helper)),
                )

            else -> {
                val left = a?.glow?.color
                val right = b.glow?.color

                val color = lerpColors(left, right, decayProgress, targetProgress)

                if (color.alpha > 0f) {
                    Glow(
                        color = color,
                    )
                } else {
                    null
                }
            }
        }
    val leftBorder = a?.border
    val rightBorder = b.border

    // The amplifier can push this above 1, and scaleAlpha then clamps it. Border colours can
    // therefore reach full strength before the width finishes following targetProgress.
    val borderTargetProgress = targetProgress * frame.alphaTransitionAmplifier
    val border: Border? =
        if (leftBorder == null && rightBorder == null) {
            null
        } else {
            // A side without a border borrows the other side's border, so its width stays
            // constant; for example, a 2 dp border fading in stays 2 dp. The case where both are
            // null is handled above, so neither fallback is null here.
            val fromBorder = leftBorder ?: rightBorder!!
            val toBorder = rightBorder ?: requireNotNull(leftBorder)

            val alphaStrokeColor = lerpColors(
                leftBorder?.color,
                rightBorder?.color,
                decayProgress,
                borderTargetProgress,
            )

            val borderReflectionColor: Color? =
                if (leftBorder?.reflectionColor != null || rightBorder?.reflectionColor != null) {
                    // A side without a reflection colour falls back to its stroke colour, so the
                    // reflection blends from that colour.
                    val leftReflectionColor = leftBorder?.reflectionColor ?: leftBorder?.color
                    val rightReflectionColor = rightBorder?.reflectionColor ?: rightBorder?.color
                    lerpColors(
                        leftReflectionColor,
                        rightReflectionColor,
                        decayProgress,
                        borderTargetProgress,
                    )
                } else {
                    null
                }

            if (alphaStrokeColor.alpha > 0f || borderReflectionColor?.alpha?.let { it > 0f } == true) {
                val widthStroke =
                    (toBorder.widthDp - fromBorder.widthDp) * targetProgress + fromBorder.widthDp
                Border(
                    widthDp = widthStroke,
                    color = alphaStrokeColor,
                    reflectionColor = borderReflectionColor,
                )
            } else {
                null
            }
        }
    val leftPhoton = a?.photon
    val rightPhoton = b.photon

    val photon: PhotonConfig? =
        if (leftPhoton == null && rightPhoton == null) {
            null
        } else {
            val mergedLayers = mutableListOf<PhotonConfig.InnerShadow>()

            // Outgoing layers are added before incoming ones, so when more than four layers are
            // visible, the target's later layers are the ones dropped.
            leftPhoton?.layers?.forEach { layer ->
                mergedLayers += layer.copy(
                    color = layer.color.scaleAlpha(decayProgress),
                )
            }
            rightPhoton?.layers?.forEach { layer ->
                mergedLayers += layer.copy(
                    color = layer.color.scaleAlpha(targetProgress),
                )
            }

            // 只保留可見的圖層，最多 4 層
            val layerColumns = mergedLayers
                .toList()
                .filter { it.color.alpha > 0f }
                .take(4)

            val baseAntiPhotonColor = leftPhoton?.antiPhotonLayer
            val targetAntiPhotonColor = rightPhoton?.antiPhotonLayer

            val nextAntiPhoton =
                lerpColors(
                    left = baseAntiPhotonColor?.color,
                    right = targetAntiPhotonColor?.color,
                    progress = decayProgress,
                    rightProgress = targetProgress,
                )

            val luminezed =
                if (nextAntiPhoton.alpha > 0f) {
                    val blur =
                        when {
                            // If both ends were missing, nextAntiPhoton would be transparent, so
                            // reaching this branch means the target layer exists. Example: a blur
                            // of 4 dp to 10 dp at progress 0.25 gives 5.5 dp.
                            baseAntiPhotonColor == null -> requireNotNull(targetAntiPhotonColor).blurRadiusDp
                            targetAntiPhotonColor == null -> baseAntiPhotonColor.blurRadiusDp
                            else ->
                                (targetAntiPhotonColor.blurRadiusDp - baseAntiPhotonColor.blurRadiusDp) *
                                    targetProgress + baseAntiPhotonColor.blurRadiusDp
                        }

                    AntiPhotonLayer(
                        color = nextAntiPhoton,
                        blurRadiusDp = blur,
                    )
                } else {
                    null
                }

            // A config with no visible layers and no anti-photon layer collapses to null.
            if (layerColumns.isEmpty() && luminezed == null) null
            else PhotonConfig(layerColumns, luminezed)
        }

    // Every field not blended above is taken from b.
    return b.copy(
        borderBrush = borderBrush,
        borderReflectionBrush = borderReflectionBrush,
        border = border,
        glow = glow,
        photon = photon,
    )
}
