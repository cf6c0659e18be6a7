package app.effect

import androidx.compose.ui.graphics.Color
import app.graphics.gesture.BorderStrokeStyle
import j2.BoxedColor
import z3.BoxedDp

/**
 * How a surface's material effect looks: the blur behind it ([background], or [shadowRadius] when
 * set), the tint laid over it ([onBackground], with [fallbackOverlay] where no blur can be drawn)
 * running along [style], its [cornerRadius], its stroke ([glow]: width, colour, gradient end),
 * whether the stroke's outer edge stays clear of the blur ([underBorder]), the radial glow
 * ([damping]) and the inner shadows ([physics]). TintGradients.toState turns it into the
 * ResolvedConfig that BorderShadowModifier draws.
 */
data class ShadowStyle(
    val background: BlurStyle = BlurStyle.Default,
    val onBackground: StyleSide? = null,
    val style: BorderStrokeStyle? = null,
    val shadowRadius: BoxedDp? = null,
    val fallbackOverlay: StyleSide? = null,
    val cornerRadius: Float = 0f,
    val glow: Glow? = null,
    val underBorder: Boolean = false,
    val damping: GlowConfig? = null,
    val physics: PhotonConfig? = null,
) {
    /** The blur behind the surface, by its radius. */
    enum class BlurStyle(val radius: BoxedDp) {
        Default(BoxedDp(20f)),
        Regular(BoxedDp(40f)),
    }

    /** The gradient laid along the bottom edge (brushForTheme): light, dark, or dark and short. */
    enum class OutlineShape {
        Light,
        Dark,
        DarkShort,
    }

    /** What is laid over the blur. */
    sealed class StyleSide {
        /** One colour. */
        data class Solid(val color: Long) : StyleSide()

        /** The colour under the surface, faded out: transparent once resolved. */
        data object FadedBackground : StyleSide()

        /** A side drawn from the surface's shape; it resolves to no gradient. */
        data object ShapedSide : StyleSide()

        /** Colours at [positions] (null: evenly spread) along [direction]. */
        data class GradientSide(
            val colors: List<BoxedColor>,
            val positions: List<Float>?,
            val direction: GradientDirection = GradientDirection.TopBottom,
        ) : StyleSide() {
            enum class GradientDirection {
                TopBottom,
                BottomTop,
            }
        }
    }

    /** The stroke round the surface: its width, its colour and, for a gradient stroke, its end colour. */
    data class Glow(
        val radius: Float,
        val color: Long,
        val endColor: BoxedColor? = null,
    )

    /** A photon button's edge line: its width in dp, its colour and the reflection drawn along it, if any. */
    data class Border(val widthDp: Float, val color: Color, val reflectionColor: Color?)

    /** The radial glow drawn round the surface, in [color] (ShadowDrawer fades it out). */
    class GlowConfig(@JvmField val color: Long)
}
