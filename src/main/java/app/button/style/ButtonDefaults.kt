/*
 * Supplies the default Compose button look by overriding the BaseButtonStyle hooks for sizing,
 * borders, a layered IxleNixSpec fill and color sets. Most values are read from LocalColors and
 * LocalTypography during composition, so they follow the theme in effect where each button is
 * drawn. Padding, corners and text style stay at the medium size whatever size the caller uses.
 * createBorder gets its widths and colors from the private borderWidth and borderColor helpers.
 * For Primary buttons, createShape builds its gradient from the same white alpha stops as the
 * Primary border, so the two must be changed together.
 */
package app.button.style

import android.graphics.drawable.GradientDrawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.gradient.GradientFactory
import locals.LocalColors
import locals.LocalTypography
import locals.currentColors
import theme.Spacing
import typography.TextAppearance
import ui.BaseButtonStyle
import ui.ButtonAppearance
import ui.ButtonSize
import ui.ButtonStyle
import ui.DefaultButtonColors
import ui.IxleNixSpec

object ButtonDefaults : BaseButtonStyle() {

    /**
     * Read from LocalColors each time it is accessed in composition, so it follows the active
     * theme rather than a value cached when the object was created.
     */
    override val defaultColor: Color
        @Composable get() = LocalColors.current.background.primary

    override val accentColor: Color
        @Composable get() = LocalColors.current.accent.primary

    override val isDarkTheme: Boolean = true

    @Composable
    override fun elevation(appearance: ButtonAppearance, style: ButtonStyle): Dp =
        when {
            // Only this exact pair casts a shadow; every other pair, including Overlay with
            // Primary, gets 0dp.
            appearance == ButtonAppearance.Overlay && style == ButtonStyle.Secondary -> 16.dp // 16dp shadow
            else -> 0.dp
        }

    @Composable
    override fun contentPadding(style: ButtonStyle): State<PaddingValues> {
        // Padding is always taken for the medium size.
        val size = ButtonSize.Medium
        // The key includes size, but size is fixed, so the values are rebuilt only when style
        // changes. With Medium, Text gets 9dp top and bottom and no side padding, and every other
        // style gets 14dp horizontal and 9dp vertical.
        val padding = remember(size, style) {
            when (size) {
                ButtonSize.Small -> when (style) {
                    ButtonStyle.Text -> PaddingValues(vertical = 4.5.dp)
                    else -> PaddingValues(horizontal = Spacing.paddingSmall, vertical = 4.5.dp)
                }

                ButtonSize.Medium -> when (style) {
                    ButtonStyle.Text -> PaddingValues(vertical = 9.dp)
                    else -> PaddingValues(horizontal = 14.dp, vertical = 9.dp)
                }

                ButtonSize.Large -> when (style) {
                    ButtonStyle.Text -> PaddingValues(vertical = 14.dp)
                    else -> PaddingValues(horizontal = Spacing.paddingLarge, vertical = 14.dp)
                }
            }
        }
        // Wraps the remembered value in State so callers that hold the returned State read the
        // latest padding after style changes.
        return rememberUpdatedState(padding)
    }


    /**
     * The when returns a plain Int and .dp converts the whole result, so Medium gives 38.dp.
     */
    @Composable
    override fun iconSize(size: ButtonSize): Dp = when (size) {
        ButtonSize.Large -> 52
        ButtonSize.Medium -> 38
        ButtonSize.Small -> 28
    }.dp

    /**
     * The size argument is ignored and the remember has no key, so each call site keeps a single
     * instance: 0.5dp of top padding and 1.5dp of bottom padding.
     */
    @Composable
    override fun indicatorStyle(size: ButtonSize): PaddingValues =
        remember { PaddingValues(start = 0.dp, top = 0.5.dp, end = 0.dp, bottom = 1.5.dp) }

    /**
     * With size fixed to Medium, every caller gets 12dp rounded corners.
     */
    @Composable
    override fun shape(): RoundedCornerShape {
        // Corners are always taken for the medium size.
        val size = ButtonSize.Medium
        return when (size) {
            ButtonSize.Large -> RoundedCornerShape(16.dp)
            ButtonSize.Medium -> RoundedCornerShape(12.dp)
            ButtonSize.Small -> RoundedCornerShape(8.dp)
        }
    }


    @Composable
    override fun createShape(
        style: ButtonStyle,
        appearance: ButtonAppearance,
        shape: Shape,
        container: Color,
        enabled: Boolean
    ): IxleNixSpec? {
        // Only Primary buttons with Neutral or Overlay appearance get a IxleNixSpec. Every
        // other combination returns null.
        if (style != ButtonStyle.Primary) return null

        val isPhotonCase = appearance == ButtonAppearance.Neutral ||
                appearance == ButtonAppearance.Overlay

        if (!isPhotonCase) return null

        // Read outside remember because the remember lambda is not composable and cannot read
        // LocalColors. Passing isLight as a key rebuilds the spec when the theme flips.
        val isLight = LocalColors.current.isLight

        return remember(appearance, isLight, shape, container, enabled) {
            // Disabled buttons are drawn at reduced opacity.
            val baseAlpha = if (enabled) 1f else 0.64f

            // Only Neutral in a light theme takes this branch. Neutral in a dark theme and Overlay
            // in either theme use the else branch.
            if (appearance == ButtonAppearance.Neutral && isLight) {
                // The two gradient stops, 0.4 and 0.06 scaled by baseAlpha, match the light
                // Neutral border stops in createBorder. When disabled, the first stop becomes 0.4
                // × 0.64 = 0.256.
                IxleNixSpec(
                    shape,
                    container,
                    GradientFactory.fromOrientation(
                        GradientDrawable.Orientation.TL_BR,
                        listOf(
                            Color.White.copy(alpha = 0.4f * baseAlpha),
                            Color.White.copy(alpha = 0.06f * baseAlpha)
                        )
                    ),
                    1,
                    Color.Black,
                    Color(0xFF525252).copy(alpha = 0.7f * baseAlpha),
                    48,
                    Color.White.copy(alpha = baseAlpha * 0.9f),
                    0,
                    4,
                    Color.White.copy(alpha = 0.7f * baseAlpha),
                    -2,
                    28
                )
            } else {
                // The gradient stops here, full baseAlpha and 0.16 × baseAlpha, match the border
                // stops that createBorder uses for every Primary case except light Neutral.
                IxleNixSpec(
                    shape,
                    container,
                    GradientFactory.fromOrientation(
                        GradientDrawable.Orientation.TL_BR,
                        listOf(
                            Color.White.copy(alpha = baseAlpha),
                            Color.White.copy(alpha = 0.16f * baseAlpha)
                        )
                    ),
                    1,
                    Color.White.copy(alpha = baseAlpha),
                    Color.Black,
                    48,
                    Color.White.copy(alpha = baseAlpha),
                    -8,
                    6,
                    Color.White.copy(alpha = baseAlpha),
                    -24,
                    28
                )
            }
        }
    }

    @Composable
    override fun createBorder(
        style: ButtonStyle,
        appearance: ButtonAppearance,
        enabled: Boolean
    ): BorderStroke? = when (style) {
        ButtonStyle.Primary -> {
            // borderWidth returns 1dp for Primary in every appearance, which is why width does not
            // need to be a remember key below.
            val width = borderWidth(style, appearance)
            val startAlpha = when (appearance) {
                // These start and end alpha values must stay in step with the gradient stops in
                // createShape.
                ButtonAppearance.Neutral -> if (LocalColors.current.isLight) 0.4f else 1f
                else -> 1f
            }
            val endAlpha = when (appearance) {
                ButtonAppearance.Neutral -> if (LocalColors.current.isLight) 0.06f else 0.16f
                else -> 0.16f
            }
            val start = Color.White.copy(alpha = startAlpha)
            val end = Color.White.copy(alpha = endAlpha)
            // Both stops are scaled to 64% when disabled. For disabled Neutral in a light theme
            // the border runs from 0.4 × 0.64 = 0.256 to 0.06 × 0.64 = 0.0384 alpha.
            val startColor = start.copy(alpha = start.alpha * (if (enabled) 1f else 0.64f))
            val endColor = end.copy(alpha = end.alpha * (if (enabled) 1f else 0.64f))
            // The stroke is rebuilt only when one of the colors or enabled changes.
            // Brush.linearGradient with no offsets runs from the top-left to the bottom-right of
            // the drawn bounds.
            remember(start, end, startColor, endColor, enabled) {
                BorderStroke(width, Brush.linearGradient(listOf(startColor, endColor)))
            }
        }

        // This when has no else, so adding a ButtonAppearance value will stop it compiling until
        // the new value is placed in one of the groups.
        ButtonStyle.Secondary -> when (appearance) {
            ButtonAppearance.Positive, ButtonAppearance.Negative -> null
            ButtonAppearance.Accent, ButtonAppearance.Neutral, ButtonAppearance.Overlay ->
                createBorderStroke(
                    borderWidth(style, appearance),
                    borderColor(appearance, style),
                    appearance,
                    enabled
                )
        }

        // Both styles share the colors from borderColor, which uses the overlay color for Overlay
        // and border.primary for the others.
        ButtonStyle.Tertiary, ButtonStyle.Critical -> createBorderStroke(
            borderWidth(style, appearance),
            borderColor(appearance, style),
            appearance,
            enabled
        )

        ButtonStyle.Text -> null
    }

    /**
     * Each enabled color is followed by its 0.64-alpha copy. copy(alpha = 0.64f) sets the alpha
     * outright rather than scaling it, so a color that already has partial alpha still ends up at
     * 0.64.
     */
    @Composable
    override fun filledColors(container: Color, content: Color): DefaultButtonColors = createColors(
        container,
        content,
        LocalColors.current.text.primary,
        LocalColors.current.text.primary.copy(alpha = 0.64f),
        LocalColors.current.icon.primary,
        LocalColors.current.icon.primary.copy(alpha = 0.64f),
        LocalColors.current.text.secondary,
        LocalColors.current.text.secondary.copy(alpha = 0.64f),
        LocalColors.current.icon.primary,
        LocalColors.current.icon.primary.copy(alpha = 0.64f)
    )

    /**
     * The arguments are identical to filledColors, so filled and text buttons get the same color
     * set unless one of the two is changed.
     */
    @Composable
    override fun textColors(container: Color, content: Color): DefaultButtonColors = createColors(
        container,
        content,
        LocalColors.current.text.primary,
        LocalColors.current.text.primary.copy(alpha = 0.64f),
        LocalColors.current.icon.primary,
        LocalColors.current.icon.primary.copy(alpha = 0.64f),
        LocalColors.current.text.secondary,
        LocalColors.current.text.secondary.copy(alpha = 0.64f),
        LocalColors.current.icon.primary,
        LocalColors.current.icon.primary.copy(alpha = 0.64f)
    )

    @Composable
    override fun elevatedColors(container: Color, content: Color): DefaultButtonColors {

        // Read once and reused, so all ten colors come from the same theme snapshot.
        val color = LocalColors.current

        // Text and icon use the contrast colors, and the last pair uses the accent icon color.
        return createColors(
            container,
            content,
            color.text.contrast,
            color.text.contrast.copy(alpha = 0.64f),
            color.icon.contrast,
            color.icon.contrast.copy(alpha = 0.64f),
            color.text.contrast,
            color.text.contrast.copy(alpha = 0.64f),
            color.icon.accent,
            color.icon.accent.copy(alpha = 0.64f)
        )
    }

    @Composable
    override fun disabledColors(): DefaultButtonColors {
        // The container and content arguments taken by the other color functions are absent here.
        // Both container values come from background.secondary.
        val color = currentColors()

        return createColors(
            color.background.secondary,
            color.background.secondary.copy(alpha = 0.64f),
            color.text.secondary,
            color.text.secondary.copy(alpha = 0.64f),
            color.icon.secondary,
            color.icon.secondary.copy(alpha = 0.64f),
            color.text.primary,
            color.text.primary.copy(alpha = 0.64f),
            color.background.tertiary,
            color.background.tertiary.copy(alpha = 0.64f)
        )
    }

    @Composable
    override fun selectedColors(): DefaultButtonColors {

        // This holds the CompositionLocal itself, and each .current below reads it again in the
        // current composition.
        val color = LocalColors
        val enabledContainer =
            if (color.current.isLight) Color(0xFF212121) else Color.White.copy(alpha = .8f)


        // copy replaces the alpha instead of multiplying it. In a dark theme the enabled container
        // is white at 0.8 alpha, and the disabled one is white at 0.64, not 0.8 × 0.64 = 0.512.
        val disabledContainer = enabledContainer.copy(alpha = .64f)

        return createColors(
            enabledContainer,
            disabledContainer,
            color.current.text.secondary,
            color.current.text.secondary.copy(alpha = .64f),
            color.current.icon.secondary,
            color.current.icon.secondary.copy(alpha = .64f),
            color.current.text.primary,
            color.current.text.primary.copy(alpha = .64f),
            color.current.background.tertiary,
            color.current.background.tertiary.copy(alpha = .64f)
        )
    }


    @Composable
    override fun unselectedColors(): DefaultButtonColors {

        // The same white at 0.8 alpha is used in both light and dark themes. Only the text and
        // icon colors below come from the theme.
        val enabledContainer = Color.White.copy(alpha = .8f)
        val disabledContainer = enabledContainer.copy(alpha = .64f)

        return createColors(
            enabledContainer,
            disabledContainer,
            LocalColors.current.text.tertiary,
            LocalColors.current.text.tertiary.copy(alpha = .64f),
            LocalColors.current.icon.tertiary,
            LocalColors.current.icon.tertiary.copy(alpha = .64f),
            LocalColors.current.text.contrast,
            LocalColors.current.text.contrast.copy(alpha = .64f),
            LocalColors.current.icon.accent,
            LocalColors.current.icon.accent.copy(alpha = .64f)
        )
    }

    /**
     * createBorder calls this only for Secondary, Tertiary and Critical. The final else branch
     * covers the other styles.
     */
    @Composable
    private fun borderColor(
        appearance: ButtonAppearance,
        style: ButtonStyle
    ): Color = when (style) {
        // Overlay is the only appearance here that uses an overlay color. All other appearances
        // share border.primary.
        ButtonStyle.Tertiary, ButtonStyle.Critical -> when (appearance) {
            ButtonAppearance.Accent,
            ButtonAppearance.Positive,
            ButtonAppearance.Negative,
            ButtonAppearance.Neutral -> LocalColors.current.border.primary

            ButtonAppearance.Overlay -> LocalColors.current.overlay.primary
        }

        ButtonStyle.Secondary -> when (appearance) {
            ButtonAppearance.Overlay -> LocalColors.current.overlay.secondary

            else -> LocalColors.current.stroke.primary
        }

        else -> LocalColors.current.stroke.primary
    }

    /**
     * With size fixed to Medium, every caller gets buttonMedium from LocalTypography.
     */
    @Composable
    override fun textStyle(): TextAppearance {
        // Text is always taken for the medium size.
        val size = ButtonSize.Medium
        return when (size) {
            ButtonSize.Large -> LocalTypography.current.buttonLarge
            ButtonSize.Medium -> LocalTypography.current.buttonMedium
            ButtonSize.Small -> LocalTypography.current.buttonSmall
        }
    }

    /**
     * A plain function, not composable, because it reads no theme values. Only Overlay with
     * Secondary, Tertiary or Critical gets the thinner 0.8dp stroke. Every other pair gets 1dp.
     */
    private fun borderWidth(style: ButtonStyle, appearance: ButtonAppearance): Dp = when (appearance) {
        ButtonAppearance.Overlay -> when (style) {
            ButtonStyle.Primary -> 1.dp
            ButtonStyle.Secondary, ButtonStyle.Tertiary, ButtonStyle.Critical -> 0.8.dp
            ButtonStyle.Text -> 1.dp
        }

        else -> 1.dp
    }


}
