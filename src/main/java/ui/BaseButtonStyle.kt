/*
 * Builds button color sets for each pairing of ButtonStyle and ButtonAppearance from theme colors.
 * It feeds createColors five pairs, each a color plus a second value that is either derived from
 * it or taken from the theme. Subclasses supply the abstract palettes, padding, shapes, sizes,
 * text style and elevation. buttonColors picks a branch by the two enum ordinals and calls either
 * a subclass palette or the shared tonalColors and outlinedColors. createColors caches each
 * DefaultButtonColors with remember and passes the first three pairs through resolveColor, while
 * the open isDarkTheme flag controls the resolveColor fallback, the two transparency flags and the
 * DelegatingColors wrapper together.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.miniapp.state.BorderStroke
import j2.Color
import j2.Shape
import j2.SolidColor
import app.market.FeatureFlags
import app.market.currentColors
import k0.IndicatorStyle
import app.pricing.ButtonShapes
import app.ui.slots.d2_2
import s0.ButtonPadding

/**
 * Apart from resolveColor every method here is composable, so callers must be inside composition;
 * a subclass provides the abstract members that buttonColors and the shared color builders depend
 * on.
 */
internal abstract class BaseButtonStyle {
    /**
     * False unless overridden; when true, resolveColor may substitute Color.b(enabled, 0.64f),
     * createColors can set its two transparency flags, and buttonColors wraps its result in
     * DelegatingColors.
     */
    open val isDarkTheme: Boolean
        get() = false

    /**
     * Read by buttonColors for style ordinal 1 with appearance 0, which feeds filledColors, and
     * appearance 3, which feeds textColors.
     */
    @Composable
    abstract fun defaultColor(): Long

    /**
     * Read by buttonColors only for style ordinal 1 with appearance 4, where it feeds
     * elevatedColors.
     */
    @Composable
    abstract fun accentColor(): Long

    @Composable
    abstract fun contentPadding(): ButtonPadding

    @Composable
    abstract fun shapes(): ButtonShapes

    @Composable
    abstract fun indicatorStyle(size: ButtonSize): IndicatorStyle

    /**
     * Called by buttonColors with a color and a value derived from it for style ordinal 1, and
     * with fixed.base twice for style ordinals 2 to 4.
     */
    @Composable
    abstract fun filledColors(foreground: Long, background: Long): DefaultButtonColors

    /**
     * Reads the outlined icon, text and stroke colors plus text.primary from
     * FeatureFlags.localColors and pairs each with Color.b(color, 0.64f) before handing everything
     * to createColors.
     */
    @Composable
    fun outlinedColors(foreground: Long, background: Long): DefaultButtonColors {
        val iconColor = FeatureFlags.localColors.current.icon.outlined
        val iconAlpha = Color.b(iconColor, 0.64f)

        val textColor = FeatureFlags.localColors.current.text.outlined
        val textAlpha = Color.b(textColor, 0.64f)

        val borderColor = FeatureFlags.localColors.current.stroke.outlined
        val borderAlpha = Color.b(borderColor, 0.64f)

        val secondaryTextColor = FeatureFlags.localColors.current.text.primary
        val secondaryTextAlpha = Color.b(secondaryTextColor, 0.64f)

        // Arguments bind by position: the text pair fills backgroundAlpha and
        // backgroundDisabledAlpha, the icon pair the secondaryText pair, text.primary the
        // secondaryTextDisabled pair and the stroke pair iconColor and iconAlpha.
        return createColors(
            foreground,
            background,
            textColor,
            textAlpha,
            iconColor,
            iconAlpha,
            secondaryTextColor,
            secondaryTextAlpha,
            borderColor,
            borderAlpha
        )
    }

    @Composable
    abstract fun textColors(foreground: Long, background: Long): DefaultButtonColors

    /**
     * Same positional layout as outlinedColors, but with the tonal icon, text and stroke entries;
     * text.primary still fills the fourth pair.
     */
    @Composable
    fun tonalColors(foreground: Long, background: Long): DefaultButtonColors {
        val iconColor = FeatureFlags.localColors.current.icon.tonal
        val iconAlpha = Color.b(iconColor, 0.64f)

        val textColor = FeatureFlags.localColors.current.text.tonal
        val textAlpha = Color.b(textColor, 0.64f)

        val borderColor = FeatureFlags.localColors.current.stroke.tonal
        val borderAlpha = Color.b(borderColor, 0.64f)

        val secondaryTextColor = FeatureFlags.localColors.current.text.primary
        val secondaryTextAlpha = Color.b(secondaryTextColor, 0.64f)

        return createColors(foreground, background, textColor, textAlpha, iconColor, iconAlpha, secondaryTextColor, secondaryTextAlpha, borderColor, borderAlpha)
    }

    @Composable
    abstract fun iconSize(size: ButtonSize): Float

    @Composable
    abstract fun textStyle(style: ButtonStyle): d2_2

    @Composable
    abstract fun elevatedColors(foreground: Long, background: Long): DefaultButtonColors

    @Composable
    abstract fun elevation(background: ButtonAppearance, foreground: ButtonStyle): Float

    @Composable
    abstract fun disabledColors(): DefaultButtonColors

    @Composable
    abstract fun unselectedColors(): DefaultButtonColors

    @Composable
    abstract fun selectedColors(): DefaultButtonColors

    /**
     * Chooses colors by background.ordinal, then foreground.ordinal, each expected in 0 to 4; any
     * other ordinal throws NoWhenBranchMatchedException. Example: style ordinal 1 with appearance
     * ordinal 4 calls accentColor() and passes it to elevatedColors with Color.b(color,
     * Color.d(color) * 0.64f).
     */
    @Composable
    fun buttonColors(background: ButtonStyle, foreground: ButtonAppearance): ButtonColors {
        val colors: DefaultButtonColors = when (background.ordinal) {
            // Style ordinal 0 hands appearances 0, 3 and 4 to the disabled, unselected and
            // selected palettes, and builds appearances 1 and 2 here from currentColors() instead
            // of FeatureFlags.localColors.
            0 -> {
                when (foreground.ordinal) {
                    0 -> disabledColors()
                    1 -> {
                        val containerColor = currentColors().background.tonal
                        val containerAlpha = Color.b(currentColors().background.tonal, 0.64f)
                        val iconColor = currentColors().icon.primary
                        val iconAlpha = Color.b(currentColors().icon.primary, 0.64f)
                        val textColor = currentColors().text.primary
                        val textAlpha = Color.b(currentColors().text.primary, 0.64f)
                        val overlayColor = currentColors().background.overlay
                        val overlayAlpha = Color.b(currentColors().background.overlay, 0.64f)
                        // Pairs in order are container, text, icon, stroke and overlay, so the
                        // stroke and overlay pairs land in the two slots that createColors passes
                        // on without resolveColor.
                        createColors(
                            containerColor,
                            containerAlpha,
                            textColor,
                            textAlpha,
                            iconColor,
                            iconAlpha,
                            currentColors().stroke.tonal,
                            Color.b(currentColors().stroke.tonal, 0.64f),
                            overlayColor,
                            overlayAlpha
                        )
                    }

                    2 -> {
                        // Mirrors the previous branch, taking container and stroke from the
                        // outlined entries instead of the tonal ones.
                        val containerColor = currentColors().background.outlined
                        val containerAlpha = Color.b(currentColors().background.outlined, 0.64f)
                        val iconColor = currentColors().icon.primary
                        val iconAlpha = Color.b(currentColors().icon.primary, 0.64f)
                        val textColor = currentColors().text.primary
                        val textAlpha = Color.b(currentColors().text.primary, 0.64f)
                        val overlayColor = currentColors().background.overlay
                        val overlayAlpha = Color.b(currentColors().background.overlay, 0.64f)
                        createColors(
                            containerColor,
                            containerAlpha,
                            textColor,
                            textAlpha,
                            iconColor,
                            iconAlpha,
                            currentColors().stroke.outlined,
                            Color.b(currentColors().stroke.outlined, 0.64f),
                            overlayColor,
                            overlayAlpha
                        )
                    }

                    3 -> unselectedColors()
                    4 -> selectedColors()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Style ordinal 1 derives the second color of each pair from the first by scaling
            // Color.d(color) by 0.64; if Color.d(color) returned 0.5, the value passed to Color.b
            // would be 0.32.
            1 -> {
                when (foreground.ordinal) {
                    0 -> {
                        val color = defaultColor()
                        filledColors(color, Color.b(color, Color.d(color) * 0.64f))
                    }

                    1 -> {
                        // Tonal and outlined appearances start from background.accent in
                        // FeatureFlags.localColors rather than from accentColor() or
                        // defaultColor().
                        val color = FeatureFlags.localColors.current.background.accent
                        tonalColors(color, Color.b(color, Color.d(color) * 0.64f))
                    }

                    2 -> {
                        val color = FeatureFlags.localColors.current.background.accent
                        outlinedColors(color, Color.b(color, Color.d(color) * 0.64f))
                    }

                    3 -> {
                        val color = defaultColor()
                        textColors(color, Color.b(color, Color.d(color) * 0.64f))
                    }

                    4 -> {
                        val color = accentColor()
                        elevatedColors(color, Color.b(color, Color.d(color) * 0.64f))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Style ordinals 2, 3 and 4 share one mapping: fixed.base goes in as both colors, so
            // with isDarkTheme false the first pair resolves to fixed.base itself.
            2 -> {
                when (foreground.ordinal) {
                    0 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        filledColors(color, color)
                    }

                    1 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        tonalColors(color, color)
                    }

                    2 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        outlinedColors(color, color)
                    }

                    3 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        textColors(color, color)
                    }

                    4 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        elevatedColors(color, color)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Identical to the ordinal 2 mapping.
            3 -> {
                when (foreground.ordinal) {
                    0 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        filledColors(color, color)
                    }

                    1 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        tonalColors(color, color)
                    }

                    2 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        outlinedColors(color, color)
                    }

                    3 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        textColors(color, color)
                    }

                    4 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        elevatedColors(color, color)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                when (foreground.ordinal) {
                    0 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        filledColors(color, color)
                    }

                    1 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        tonalColors(color, color)
                    }

                    2 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        outlinedColors(color, color)
                    }

                    3 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        textColors(color, color)
                    }

                    4 -> {
                        val color = FeatureFlags.localColors.current.fixed.base
                        elevatedColors(color, color)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Remembered with colors as key, so a new wrapper is built when colors changes and reused
        // across recompositions otherwise; with isDarkTheme false the DefaultButtonColors is
        // returned directly.
        if (isDarkTheme) {
            return remember(colors) { DelegatingColors(colors) }
        }
        return colors
    }

    @Composable
    abstract fun createBorder(
        background: ButtonStyle,
        foreground: ButtonAppearance,
        disabledAlpha: Boolean
    ): BorderStroke?

    @Composable
    open fun createShape(
        background: ButtonStyle,
        foreground: ButtonAppearance,
        shape: Shape,
        color: Long,
        enabled: Boolean
    ): IxleNixSpec? {
        // The default has no shape spec; subclasses that need one override createShape.
        return null
    }

    /**
     * Takes five value pairs: the first three go through resolveColor, the last two reach
     * DefaultButtonColors unchanged. The remember keys include this and all ten values, so
     * instances of different styles are cached apart and any changed value rebuilds the colors.
     */
    @Composable
    fun createColors(
        background: Long,
        backgroundDisabled: Long,
        backgroundAlpha: Long,
        backgroundDisabledAlpha: Long,
        secondaryTextColor: Long,
        secondaryTextAlpha: Long,
        secondaryTextDisabled: Long,
        secondaryTextDisabledAlpha: Long,
        iconColor: Long,
        iconAlpha: Long
    ): DefaultButtonColors {
        return remember(
            this,
            background,
            backgroundAlpha,
            backgroundDisabled,
            backgroundDisabledAlpha,
            secondaryTextColor,
            secondaryTextAlpha,
            secondaryTextDisabled,
            secondaryTextDisabledAlpha,
            iconColor,
            iconAlpha
        ) {
            val backgroundResolved = resolveColor(background, backgroundDisabled)
            val contentResolved = resolveColor(backgroundAlpha, backgroundDisabledAlpha)
            val secondaryTextResolved = resolveColor(secondaryTextColor, secondaryTextAlpha)
            // Both flags are false whenever isDarkTheme is false; otherwise they depend on the
            // Color.c check against Color.g applied to the second value of pair 1, and for
            // contentTransparent to the second values of pairs 2 and 3 together.
            val backgroundTransparent = isDarkTheme && Color.c(backgroundDisabled, Color.g)
            val contentTransparent = isDarkTheme &&
                    Color.c(backgroundDisabledAlpha, Color.g) &&
                    Color.c(secondaryTextAlpha, Color.g)

            // Order: first values of pairs 1 and 2, their resolved colors, first value of pair 3
            // and its resolved color, pairs 4 and 5 raw, then the two flags; second values of
            // pairs 1 to 3 arrive only through resolution or the flags.
            DefaultButtonColors(
                background,
                backgroundAlpha,
                backgroundResolved,
                contentResolved,
                secondaryTextColor,
                secondaryTextResolved,
                secondaryTextDisabled,
                secondaryTextDisabledAlpha,
                iconColor,
                iconAlpha,
                backgroundTransparent,
                contentTransparent
            )
        }
    }

    // An unspecified disabled color falls back to a faded copy of the enabled one.
    fun resolveColor(
        backgroundAlpha: Long,
        backgroundDisabledAlpha: Long
    ): Long {
        // Example: with isDarkTheme false, resolveColor(a, b) returns b whatever a is; with it
        // true, b gives way to Color.b(a, 0.64f) only when Color.c(b, Color.g) holds.
        return if (isDarkTheme && Color.c(backgroundDisabledAlpha, Color.g)) {
            Color.b(backgroundAlpha, 0.64f)
        } else {
            backgroundDisabledAlpha
        }
    }

    companion object {
        /**
         * Returns null when borderColor is null; otherwise builds a remembered BorderStroke of
         * borderWidth from borderColor.a or a color derived from it.
         */
        @Composable
        fun createBorderStroke(borderWidth: Float, borderColor: Color?, foreground: ButtonAppearance, disabledAlpha: Boolean): BorderStroke? {
            return if (borderColor != null) {
                val color = borderColor.a
                val baseColor = when (foreground.ordinal) {
                    // Appearance ordinal 3 scales Color.d(color) by 0.64 for the derived color,
                    // while every other appearance passes a flat 0.64f.
                    3 -> Color.b(color, Color.d(color) * 0.64f)
                    else -> Color.b(color, 0.64f)
                }

                // Keyed on borderWidth, the color inputs and disabledAlpha.
                remember(borderWidth, borderColor, baseColor, disabledAlpha) {
                    // When disabledAlpha is true the stroke uses borderColor.a as it is; when
                    // false it uses baseColor.
                    BorderStroke(
                        borderWidth, SolidColor(if (!disabledAlpha) baseColor else color)
                    )
                }
            } else null
        }
    }
}
