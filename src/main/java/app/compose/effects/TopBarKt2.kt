/*
 * Turns an optional TopBarAppearance and a TopBarMode into top-bar decisions: whether the overlay
 * shows, which BarStyle applies, and which text color to use. A null appearance falls back to the
 * mode, and text colors go through animateColor so that changes fade over 350 ms.
 */
package app.compose.effects

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.IxleNixDefaults

@Composable
fun Color.animateColor(): Color {
    // Each recomposition with a new receiver color starts a tween toward it with a custom cubic
    // easing.
    return animateColorAsState(
        targetValue = this,
        animationSpec = tween(350, easing = CubicBezierEasing(0.30f, 0f, 0.7f, 1f)),
        label = "TopBar appearance color animation"
    ).value
}

@Composable
fun IxleNixDefaults.isOverlayVisible(
    mode: TopBarMode,
    overlayEnabled: Boolean,
    appearance: TopBarAppearance?
): Boolean {
    return when (appearance) {
        // Transparent and null both pass the choice to isSelected with the mode and the overlay
        // flag.
        TopBarAppearance.Transparent,
        null -> isSelected(mode, overlayEnabled)

        is TopBarAppearance.Static -> false

        is TopBarAppearance.Dynamic -> {
            // Dynamic hides the overlay only in a light scheme without inverse, and shows it in a
            // dark scheme or when inverse is true.
            val isLight = LocalColorScheme.current.isLight
            if (isLight && !appearance.inverse) false
            else true
        }

        TopBarAppearance.StaticOverlay -> true
    }
}

/**
 * Null and Transparent both map to Legacy, grouped the same way isOverlayVisible groups them.
 */
fun toBarStyle(appearance: TopBarAppearance?): BarStyle {
    return when (appearance) {
        TopBarAppearance.Transparent -> BarStyle.Legacy
        is TopBarAppearance.Static -> BarStyle.None
        TopBarAppearance.StaticOverlay -> BarStyle.StaticOverlay
        is TopBarAppearance.Dynamic -> BarStyle.Dynamic
        null -> BarStyle.Legacy
    }
}

/**
 * Without an appearance the color follows [mode] directly; otherwise the change is animated.
 */
@Composable
fun textColor(
    defaults: IxleNixDefaults,
    mode: TopBarMode,
    appearance: TopBarAppearance?,
): Color {
    val colors = LocalColorScheme.current
    // With no appearance only the mode matters: Regular gives primary and every BlurMode subtype
    // gives tertiary.
    return if (appearance == null) {
        when (mode) {
            TopBarMode.Regular -> colors.text.primary
            is TopBarMode.BlurMode -> colors.text.tertiary
        }
    } else when (appearance) {
        is TopBarAppearance.Static -> when (appearance.theme) {
            ThemeType.Auto -> colors.text.primary
            ThemeType.Mid -> colors.text.secondary
            ThemeType.Light -> colors.text.tertiary
        }

        is TopBarAppearance.Dynamic -> {
            // Without inverse the color is primary in any scheme, and with inverse a light scheme
            // gets tertiary and a dark one secondary.
            when {
                !appearance.inverse -> colors.text.primary
                colors.isLight -> colors.text.tertiary
                else -> colors.text.secondary
            }
        }

        TopBarAppearance.StaticOverlay,
        TopBarAppearance.Transparent -> colors.text.tertiary
    }.animateColor()
}
