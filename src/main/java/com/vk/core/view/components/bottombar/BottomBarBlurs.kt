/*
 * Builds small, top-to-bottom blur listeners for the bottom bar, each laying a gradient of one
 * solid color whose alpha rises with position. Stops are given as whole-number percentages and
 * turned into colors and fractional positions.
 */
package com.vk.core.view.components.bottombar

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.vk.core.tool.view.vkblur.VkBlurController
import app.blur.GradientOrientation
import kotlin.math.roundToInt

@Suppress("MagicNumber")
internal object BottomBarBlurs {

    /**
     * The white and black variants share one curve, which ends at 70% opacity at 70% of the
     * height.
     */
    val whiteBlur = buildBlur(
        color = Color.WHITE,
        0 to 0,
        15 to 8,
        21 to 13,
        28 to 20,
        35 to 29,
        43 to 39,
        51 to 49,
        59 to 60,
        70 to 70,
    )

    val blackBlur = buildBlur(
        color = Color.BLACK,
        0 to 0,
        15 to 8,
        21 to 13,
        28 to 20,
        35 to 29,
        43 to 39,
        51 to 49,
        59 to 60,
        70 to 70,
    )

    /**
     * Uses the same positions as blackBlur but a flatter alpha curve that tops out at 40%.
     */
    val blackBlurAlt = buildBlur(
        color = Color.BLACK,
        0 to 0,
        15 to 4,
        21 to 8,
        28 to 11,
        35 to 16,
        43 to 22,
        51 to 28,
        59 to 35,
        70 to 40,
    )

    /**
     * Each pair is (position %, alpha %). Both lists are mapped from the same stops, so they have
     * equal length and matching order. For example, 15 to 8 gives position 0.15 and alpha
     * 8*255/100 = 20.4, which rounds to 20.
     */
    fun buildBlur(color: Int, vararg stops: Pair<Int, Int>): VkBlurController.VkBlurListener =
        VkBlurController.VkBlurListener(
            blurSize = VkBlurController.VkBlurListener.BlurSize.Small,
            gradientOrientation = GradientOrientation.TopBottom,
            blurGradient = VkBlurController.VkBlurListener.BlurGradients.BlurGradient(
                stops.map { (_, alpha) ->
                    ColorUtils.setAlphaComponent(color, (alpha * 255 / 100f).roundToInt())
                },
                stops.map { (position, _) -> position / 100f },
            ),
        )
}
