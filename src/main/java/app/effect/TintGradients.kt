/*
 * Builds translucent tint gradients and shadow styles, resolves them into ResolvedConfig values,
 * blends two configs, and draws gradient specs as vertical Compose brushes. The preset tints come
 * from tintStops, which turns percentage (position, alpha) pairs into a GradientSide over a tint
 * color. toState resolves a ShadowStyle through toGradientSpec, lerpState blends two resolved
 * configs, and toBrush renders the resulting gradient spec. The two private check values run
 * validateTintGradient when the file's class is initialized, so a failing require throws there.
 */
@file:JvmName("TintGradients")

package app.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.util.lerp
import app.animation3.MaterialAnimationConfig
import app.animation3.GradientAnimation
import app.effect.ShadowStyle.BlurStyle
import app.effect.ShadowStyle.OutlineShape
import app.effect.ShadowStyle.StyleSide
import app.effect.ShadowStyle.StyleSide.GradientSide
import app.graphics.gesture.Border
import app.graphics.gesture.BorderStrokeStyle
import app.interpolation.interpolate
import app.theme.LocalPalette
import j2.BoxedColor
import j2.PackedColors

private val presetBlur = BlurStyle.Regular
private val presetShadeColor = PackedColors.b(0x333B3B3B)
private val presetDimColor = PackedColors.b(0x66000000)

/**
 * Each pair is percent position to percent alpha, so 33 to 60 becomes position 0.33 with alpha
 * 0.6; copy then clears shadowRadius, so toState falls back to the blur's radius.
 */
private val lightBottomTopTint = tintStops(
    BorderStrokeStyle.BottomTop, BoxedColor.c,
    33 to 60, 48 to 58, 57 to 53, 63 to 45, 70 to 30, 76 to 19, 86 to 9, 100 to 0,
).copy(shadowRadius = null)

private val darkBottomTopTint = tintStops(
    BorderStrokeStyle.BottomTop, BoxedColor.b_5,
    33 to 50, 48 to 48, 57 to 44, 63 to 37, 70 to 24, 76 to 15, 86 to 8, 100 to 0,
).copy(shadowRadius = null)

private val darkBottomTopShortTint = tintStops(
    BorderStrokeStyle.BottomTop, BoxedColor.b_5,
    40 to 40, 53 to 39, 67 to 31, 79 to 13, 87 to 6, 100 to 0,
).copy(shadowRadius = null)

private val lightTopBottomTint = tintStops(
    BorderStrokeStyle.TopBottom, BoxedColor.c,
    0 to 0, 12 to 7, 29 to 22, 35 to 30, 52 to 63, 60 to 78, 65 to 83, 79 to 92, 100 to 95,
)

private val darkTopBottomTint = tintStops(
    BorderStrokeStyle.TopBottom, BoxedColor.b_5,
    0 to 0, 12 to 7, 29 to 22, 35 to 30, 52 to 63, 60 to 78, 65 to 83, 79 to 92, 100 to 95,
)

private val darkTopBottomShortTint = tintStops(
    BorderStrokeStyle.TopBottom, BoxedColor.b_5,
    0 to 0, 21 to 6, 35 to 13, 60 to 33, 79 to 39, 100 to 40,
)

// (position, alpha) pairs
val lightStops: List<Pair<Float, Float>> = listOf(
    0f to 0f,
    0.1f to 0.26f,
    0.2f to 0.46f,
    0.4f to 0.75f,
    0.5f to 0.74f,
    0.55f to 0.68f,
    0.6f to 0.6f,
    0.65f to 0.55f,
    0.7f to 0.45f,
    0.77f to 0.35f,
    0.8f to 0.36f,
    0.9f to 0.22f,
    0.95f to 0.56f,
    0.98f to 0.77f,
    1.0f to 0.77f,
)

val darkStops: List<Pair<Float, Float>> = listOf(0f to 0f, 1.0f to 0.32421052f)

/**
 * These equal the alphas of darkBottomTopShortTint divided by 100 (40 becomes 0.4), and
 * validateTintGradient checks them.
 */
val tintAlphas: List<Float> = listOf(0.4f, 0.39f, 0.31f, 0.13f, 0.06f, 0f)

private val bottomTopTintCheck: Unit =
    validateTintGradient(BorderStrokeStyle.BottomTop, GradientSide.GradientDirection.TopBottom)

private val topBottomTintCheck: Unit =
    validateTintGradient(BorderStrokeStyle.TopBottom, GradientSide.GradientDirection.BottomTop)

@Composable
fun rememberTintEffect(blur: BlurStyle): ShadowStyle {
    // Reading LocalPalette here means the effect recomposes with the current palette's overlay
    // color.
    val color = LocalPalette.current.overlay.primary
    return ShadowStyle(
        background = blur,
        onBackground = StyleSide.Solid(color)
    )
}

fun brushForTheme(shape: OutlineShape): Brush {
    // Shapes are picked by declaration order: 0 uses BoxedColor.c with lightStops, 1 uses BoxedColor.b_5 with
    // lightStops, and 2 uses BoxedColor.b_5 with darkStops. Any other ordinal throws.
    val tint = when (shape.ordinal) {
        0 -> BoxedColor.c
        1, 2 -> BoxedColor.b_5
        else -> throw NoWhenBranchMatchedException()
    }
    val stops = when (shape.ordinal) {
        0, 1 -> lightStops
        2 -> darkStops
        else -> throw NoWhenBranchMatchedException()
    }

    // Each stop keeps its position, and its alpha is combined with the chosen tint.
    val colorStops = stops.map { (position, alpha) -> position to BoxedColor(BoxedColor.b(tint, alpha)) }
    // Color(ULong) reads the packed long as raw Compose color bits rather than as an ARGB int.
    return Brush.verticalGradient(*colorStops.map { (position, color) -> position to Color(color.a.toULong()) }.toTypedArray())
}

fun tintStops(
    direction: BorderStrokeStyle,
    tintColor: Long,
    vararg centeredStops: Pair<Int, Int>,
): ShadowStyle {
    // Colors and positions come from the same pairs, so both lists have equal length and stay in
    // order.
    val colors = centeredStops.mapTo(ArrayList(centeredStops.size)) { BoxedColor(BoxedColor.b(tintColor, it.second / 100f)) }
    val positions = centeredStops.map { (position, _) -> position / 100f }
    return ShadowStyle(
        onBackground = GradientSide(colors, positions),
        style = direction
    )
}

fun clampOffsetPair(
    value: Long,
    cornerRadius: Float,
): Long {
    // The high 32 bits hold x as float bits and the low 32 bits hold y; for example x = 10, y = 3
    // and radius 4 give (6, 0), since values below zero are raised to zero.
    val x = (Float.fromBits((value shr 32).toInt()) - cornerRadius).coerceAtLeast(0f)
    val y = (Float.fromBits((value and 0xffffffffL).toInt()) - cornerRadius).coerceAtLeast(0f)
    // Masking y to 32 bits stops a sign-extended y from overwriting x in the high half.
    return (x.toRawBits().toLong() shl 32) or
            (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Discrete fields switch from `from` to `to` once fraction reaches 0.5; both overlays blend colour
 * by colour, corner radius is linear, and every other field is taken from `to`. At fraction 0.25
 * with radii 0 and 8, the result has radius 2 and keeps from's blur direction.
 */
fun lerpState(
    from: ResolvedConfig,
    to: ResolvedConfig,
    fraction: Float,
): ResolvedConfig = ResolvedConfig(
    to.blurRadiusDp,
    if (fraction < 0.5f) from.blurGradientDirection else to.blurGradientDirection,
    interpolate(from.overlay, to.overlay, fraction, BoxedColor(BoxedColor.f)) { x: BoxedColor, y: BoxedColor, t: Float ->
        BoxedColor(PackedColors.g(x.a, y.a, t))
    },
    interpolate(from.fallbackOverlay, to.fallbackOverlay, fraction, BoxedColor(BoxedColor.f)) { x: BoxedColor, y: BoxedColor, t: Float ->
        BoxedColor(PackedColors.g(x.a, y.a, t))
    },
    if (fraction < 0.5f) from.bottomGradientBoost else to.bottomGradientBoost,
    lerp(from.cornerRadius, to.cornerRadius, fraction),
    to.strokeWidthDp,
    to.strokeColor,
    to.strokeGradientEndColor,
    to.protectStrokeOuterEdge,
    to.glow,
    to.photon,
)

@Composable
fun rememberBlurState(background: Boolean): LayerBlurDrawer? = if (background) {
    val layer = rememberGraphicsLayer()
    remember(layer) { LayerBlurDrawer(layer) }
} else null

fun ShadowStyle.toState(backgroundColor: BoxedColor?): ResolvedConfig {
    // The local copy reads glow once, so each later use sees the same value.
    val glow = glow
    // Without a shadowRadius, the blur's own radius is used; the bottom gradient boost slot is
    // always null; a missing glow yields radius 0.
    return ResolvedConfig(
        shadowRadius ?: background.radius,
        style,
        onBackground?.toGradientSpec(backgroundColor),
        fallbackOverlay?.toGradientSpec(backgroundColor),
        null,
        cornerRadius,
        glow?.radius ?: 0f,
        BoxedColor(glow?.color ?: BoxedColor.f),
        glow?.endColor,
        underBorder,
        damping,
        physics,
    )
}

/**
 * Solid repeats its colour at both ends, so the gradient is flat; FadedBackground builds both ends
 * from the background colour and gives null without one; GradientSide passes its own colours,
 * positions and direction through.
 */
fun StyleSide.toGradientSpec(backgroundColor: BoxedColor?): GradientAnimation<BoxedColor, GradientSide.GradientDirection>? = when (this) {
    is StyleSide.Solid -> GradientAnimation(
        listOf(BoxedColor(color), BoxedColor(color)),
        null,
        GradientSide.GradientDirection.TopBottom,
    )

    is StyleSide.FadedBackground -> if (backgroundColor != null) {
        val value = backgroundColor.a
        GradientAnimation(
            listOf(BoxedColor(BoxedColor.b(value, 0f)), BoxedColor(BoxedColor.b(value, 0f))),
            null,
            GradientSide.GradientDirection.TopBottom,
        )
    } else {
        null
    }

    is StyleSide.ShapedSide -> if (backgroundColor != null) {
        throw NullPointerException()
    } else {
        null
    }

    is GradientSide -> GradientAnimation(colors, positions, direction)
}

fun validateTintGradient(
    style: BorderStrokeStyle,
    direction: GradientSide.GradientDirection,
) {
    val alphas = tintAlphas
    // Fewer than two alphas cannot form a gradient.
    require(alphas.size >= 2) { "Tint gradient must contain at least two alpha values" }
    require(alphas.all { it in 0f..1f }) { "Tint gradient alpha values must be in the 0..1 range" }
    // Defaults of the tint configuration: default blur, no corner radius and no blur radius.
    val blur = BlurStyle.Default
    val cornerRadius = 0f
    val blurRadius: Float? = null
    // These checks test the local defaults above, not the arguments.
    require(cornerRadius >= 0f) { "Corner radius must be non-negative" }
    require(blurRadius == null || (blurRadius.isFinite() && blurRadius >= 0f)) {
        "Blur radius must be finite and non-negative"
    }
}

/**
 * Brush.verticalGradient always runs top to bottom, so any other direction is drawn by reversing
 * the colours and mirroring the positions.
 */
fun GradientAnimation<BoxedColor, GradientSide.GradientDirection>.toBrush(): Brush {
    val centeredStops = positions
    val colorValues = if (direction != GradientSide.GradientDirection.TopBottom) {
        colors.reversed()
    } else {
        colors
    }
    val positionValues = if (centeredStops == null) {
        null
    } else if (direction != GradientSide.GradientDirection.TopBottom) {
        // Mirroring keeps positions ascending: [0, 0.3, 1] becomes [0, 0.7, 1].
        centeredStops.reversed().map { 1f - it }
    } else {
        centeredStops
    }
    return if (positionValues == null) {
        // Without positions, the colours are spaced evenly over the height.
        Brush.verticalGradient(colorValues.map { Color(it.a.toULong()) })
    } else {
        Brush.verticalGradient(*positionValues.zip(colorValues) { position, color -> position to Color(color.a.toULong()) }.toTypedArray())
    }
}
