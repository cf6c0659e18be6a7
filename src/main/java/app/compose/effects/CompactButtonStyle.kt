/*
 * Fixes one IxleNixDefaults style object. Sizes, insets and flags are constants or simple
 * functions of their mode and appearance arguments. The composable members instead read
 * FeatureFlags.colors.current and FeatureFlags.typography.current, so their results follow
 * whichever colour and typography sets are current at the call site.
 */
package app.compose.effects

import androidx.compose.runtime.Composable
import app.market.FeatureFlags
import app.pricing.VkTextStyle
import app.primitives.UnexpectedRuntimeException
import app.rates.Spacing
import geometry.Packing
import graphics.Color2
import graphics.ColorUtils
import layout.Insets
import layout.insetsOf
import ui.IxleNixDefaults

object CompactButtonStyle : IxleNixDefaults() {

    override fun getMinHeight(): Float = 44f

    /**
     * Float.NaN compares false against every number, including itself.
     */
    override fun getMinWidth(): Float = Float.NaN

    override fun getShadowElevation(size: ButtonModel.Content.Label.Size): Float = 0f

    override val textSize: Float
        get() = 0f

    override val borderWidth: Float
        get() = 0f

    /**
     * Both arguments are ignored, and the last inset is always 0f.
     */
    override fun borderBrush(initialMode: TopBarMode, isAppearance: Float): Insets =
        Insets(Spacing.indent, Spacing.gap, Spacing.leading, 0f)

    /**
     * Always selected in Transparent; in NoBlur only when isAppearance is true; never in any
     * other mode.
     */
    override fun isSelected(mode: TopBarMode, isAppearance: Boolean): Boolean = when (mode) {
        is TopBarMode.BlurMode.NoBlur -> isAppearance
        is TopBarMode.BlurMode.Transparent -> true
        else -> false
    }

    override fun containerColor(): Insets =
        insetsOf(start = Spacing.leading, end = 0f)

    override fun contentColor(): Insets =
        insetsOf(top = 3f)

    override fun isHovered(mode: TopBarMode, isAppearance: Float): Boolean = false

    /**
     * Passes isAppearance through unchanged, whatever the mode.
     */
    override fun getTextScale(mode: TopBarMode, isAppearance: Float): Float = isAppearance

    override fun disabledContainerColor(): Insets =
        insetsOf(start = Spacing.leading, end = Spacing.horizontal)

    override fun disabledContentColor(): Insets =
        Insets(0f, 0f, 0f, 0f)

    @Composable
    override fun getRippleColor(mode: TopBarMode, isAppearance: Float): Long {
        // Linear blend by isAppearance: 0 gives icon.base, 1 gives icon.accent, and 0.5 gives the
        // colour halfway between.
        return ColorUtils.lerp(FeatureFlags.colors.current.icon.base, FeatureFlags.colors.current.icon.accent, isAppearance)
    }

    override fun iconColor(): Insets =
        Insets(Spacing.inset, Spacing.horizontal, Spacing.inset, Spacing.gap)

    override val iconSpacing: Float
        get() = Spacing.gap

    override val iconPadding: Float
        get() = Spacing.gap

    /**
     * Switches on the enum ordinal rather than the constant. Ordinals 0, 2 and 3 share one packed
     * value and ordinal 1 gets another. Any further ordinal throws, so adding an IconType constant
     * needs a branch here.
     */
    override fun getStrokeColor(iconType: BottomSheetController.IconType): Long = when (iconType.ordinal) {
        0, 2, 3 -> Packing.pack(28, 44)
        1 -> Packing.pack(16, 44)
        else -> throw UnexpectedRuntimeException()
    }

    @Composable
    override fun textColor(mode: TopBarMode): Long = FeatureFlags.colors.current.text.primary

    @Composable
    override fun shapeFor(size: ButtonModel.Content.Label.Size, isAppearance: Boolean, isCheckbox: Boolean): VkTextStyle =
        when {
            // Checked first, so a checkbox or appearance label is small even at a non-Small size.
            // For example, size Regular with isCheckbox true gives small, while Regular with both
            // flags false falls through to regular.
            isCheckbox || isAppearance -> FeatureFlags.typography.current.small
            size == ButtonModel.Content.Label.Size.Small -> FeatureFlags.typography.current.small
            else -> FeatureFlags.typography.current.regular
        }

    @Composable
    override fun getDisabledColor(): Long = Color2.TRANSPARENT
}
