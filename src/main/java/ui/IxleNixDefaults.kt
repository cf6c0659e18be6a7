/*
 * Holds shared button constants in a companion object and declares the metrics and colors that
 * each subclass must supply. Three of the companion's gradients are built through createGradient,
 * which turns integer percentage pairs into a linear bottom-to-top ShadowStyle. Subclasses answer
 * padding, sizing, color and visibility questions from a ButtonState, a press flag or a progress
 * value. The methods marked Composable can only be called from composable code.
 */
package ui

import app.effect.ShadowStyle
import app.graphics.gesture.BorderStrokeStyle
import j2.BoxedColor
import j2.u0_2
import k0.d1_2
import model.ButtonContent
import model.ButtonState
import model.ButtonStyle
import routing.DefaultBorderWidth
import style.BadgeStyle
import z3.BoxedDp
import androidx.compose.runtime.Composable

/**
 * Shared constants and per-implementation metrics for photon buttons.
 */
abstract class IxleNixDefaults {

    /**
     * Properties initialize in declaration order when the companion is first accessed. Calling
     * createGradient before its declaration still works because it is a function, not a property.
     */
    companion object {

        val BorderWidth: BoxedDp = DefaultBorderWidth

        val CornerRadius: BoxedDp = BoxedDp(12f)

        val Height: BoxedDp = BoxedDp(52f)

        val MinWidth: BoxedDp = BoxedDp(60f)

        /**
         * Both shadows use TopBarContentShadow, which carries only blur and spread. The outer one
         * is larger in both, 6 and 5 against 2 and 2.
         */
        val InnerShadow = TopBarContentShadow(
            blurRadius = BoxedDp(2f),
            spread = BoxedDp(2f)
        )

        val OuterShadow = TopBarContentShadow(
            blurRadius = BoxedDp(6f),
            spread = BoxedDp(5f)
        )

        val HoverOverlayColor: Long = BoxedColor.b(BoxedColor.b_5, 0.08f)

        val ShadowSpacing: BoxedDp = BoxedDp(4f)

        /**
         * Vertical fade from 40% to fully transparent.
         */
        val OverlayGradient = u0_2.a_2.b(
            arrayOf(
                0.0f to BoxedColor(BoxedColor.b(BoxedColor.b_5, 0.40f)),
                0.15f to BoxedColor(BoxedColor.b(BoxedColor.b_5, 0.38f)),
                0.3f to BoxedColor(BoxedColor.b(BoxedColor.b_5, 0.32f)),
                0.7f to BoxedColor(BoxedColor.b(BoxedColor.b_5, 0.08f)),
                0.85f to BoxedColor(BoxedColor.b(BoxedColor.b_5, 0.02f)),
                1.0f to BoxedColor(BoxedColor.b(BoxedColor.b_5, 0.0f))
            ),
            0f,
            Float.POSITIVE_INFINITY
        )

        /**
         * LightGradient and DarkGradient share the same nine stops and differ only in base color.
         * Each goes from 70 at position 0 down to 0 at position 75.
         */
        val LightGradient = createGradient(
            baseColor = BoxedColor.c,
            stops = *arrayOf(
                0 to 70,
                15 to 60,
                23 to 53,
                31 to 44,
                40 to 34,
                49 to 24,
                58 to 15,
                67 to 7,
                75 to 0
            )
        )

        val DarkGradient = createGradient(
            baseColor = BoxedColor.b_5,
            stops = *arrayOf(
                0 to 70,
                15 to 60,
                23 to 53,
                31 to 44,
                40 to 34,
                49 to 24,
                58 to 15,
                67 to 7,
                75 to 0
            )
        )

        /**
         * Uses the same positions as the two gradients above, with weaker values running from 40
         * down to 0 instead of from 70.
         */
        val ShimmerGradient = createGradient(
            baseColor = BoxedColor.b_5,
            stops = *arrayOf(
                0 to 40,
                15 to 34,
                23 to 30,
                31 to 25,
                40 to 19,
                49 to 14,
                58 to 9,
                67 to 4,
                75 to 0
            )
        )

        /**
         * Builds a bottom-to-top gradient from (position %, alpha %) stops over the base color.
         */
        fun createGradient(
            baseColor: Long,
            vararg stops: Pair<Int, Int>
        ): ShadowStyle {
            // Both maps walk the same stops array in order, so colors and positions have equal
            // length and match index for index. Empty stops give two empty lists. Dividing by 100f
            // yields floats: for example, the pair 15 to 60 becomes position 0.15f and the value
            // 0.60f, which is passed with baseColor to BoxedColor.b.
            return ShadowStyle(
                style = ShadowStyle.Style.Linear,
                side = BorderStrokeStyle.BottomTop,
                gradientStops = ShadowStyle.StyleSide.ColorStops(
                    colors = stops.map { (_, percent) -> BoxedColor(BoxedColor.b(baseColor, percent / 100f)) },
                    positions = stops.map { (position, _) -> position / 100f }
                )
            )
        }
    }

    abstract fun contentPadding(): d1_2

    abstract fun iconPadding(): d1_2

    abstract fun isHighlighted(state: ButtonState, pressed: Boolean): Boolean

    abstract fun iconSize(): Float

    @Composable
    abstract fun contentColor(state: ButtonState, progress: Float): Long

    abstract fun fillColor(style: ButtonStyle.Filled): Long

    @Composable
    abstract fun containerColor(): Long

    /**
     * contentColor, elevation, isPhotonVisible and paddingFor all take the same ButtonState and
     * progress pair, so an implementation can vary color, depth, visibility and padding together
     * as progress changes.
     */
    abstract fun elevation(state: ButtonState, progress: Float): Float

    abstract fun iconSpacing(): Float

    abstract fun labelPadding(): d1_2

    abstract fun isPhotonVisible(state: ButtonState, progress: Float): Boolean

    abstract fun compactPadding(): d1_2

    abstract fun minHeight(): Float

    abstract fun minWidth(): Float

    abstract fun groupPadding(): d1_2

    abstract fun cornerRadius(): Float

    abstract fun paddingFor(state: ButtonState, progress: Float): d1_2

    abstract fun borderWidth(): Float

    @Composable
    abstract fun borderColor(state: ButtonState): Long

    abstract fun badgeSize(badge: ButtonContent.Item.Decoration.Badge): Float

    @Composable
    abstract fun badgeStyle(
        badge: ButtonContent.Item.Decoration.Badge,
        enabled: Boolean,
        selected: Boolean
    ): BadgeStyle
}
