/*
 * Supplies top bar values for the IxleNixDefaults hooks, mostly fixed sizes and zero paddings,
 * with theme colors and text styles where a composition is needed. Several results depend on the
 * TopBarMode, and borderBrush blends the horizontal padding between two modes by an alpha from 0
 * to 1.
 */
package app.compose.effects

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import app.market.FeatureFlags
import app.pricing.ThemeTextStyle
import app.rates.Spacing
import ui.IxleNixDefaults

internal object TopBarModeStyle : IxleNixDefaults() {
	override fun getHoveredContainerColor(): PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)

	/**
	 * Regular uses the contrast text color, and every BlurMode subtype uses the primary one.
	 */
	@Composable
	override fun getIconTint(mode: TopBarMode): Color = when (mode) {
		is TopBarMode.Regular -> FeatureFlags.colors.current.text.contrast
		is TopBarMode.BlurMode -> FeatureFlags.colors.current.text.primary
	}

	/**
	 * Only Regular and Background count as hovered, and only once alpha is above zero. NoBlur and
	 * Transparent never do.
	 */
	override fun isHovered(mode: TopBarMode, alpha: Float): Boolean = when (mode) {
		is TopBarMode.Regular, is TopBarMode.BlurMode.Background -> alpha > 0.0f
		is TopBarMode.BlurMode.NoBlur, is TopBarMode.BlurMode.Transparent -> false
	}

	/**
	 * The icon position is ignored, so the size is always 44 by 44 dp.
	 */
	override fun getStrokeColor(iconType: BottomSheetController.IconPosition): DpSize = DpSize(44.dp, 44.dp)

	@Composable
	override fun getRippleColor(mode: TopBarMode, alpha: Float): Color {
		val start = FeatureFlags.colors.current.icon.secondary
		val end = FeatureFlags.colors.current.icon.primary
		// Transparent always takes the end color. Other modes blend secondary into primary by
		// alpha, so alpha 0.5 gives the midpoint.
		return if (mode != TopBarMode.BlurMode.Transparent) lerp(start, end, alpha) else end
	}

	/**
	 * selected and hovered are ignored. Only the size picks the compact or the regular title
	 * style.
	 */
	@Composable
	override fun shapeFor(size: ButtonSize, selected: Boolean, hovered: Boolean): ThemeTextStyle = when (size) {
		ButtonSize.Small -> FeatureFlags.customFont.current.titleCompact
		ButtonSize.Large -> FeatureFlags.customFont.current.titleRegular
	}

	/**
	 * Only Background uses the background inset. Every other mode uses the horizontal spacing.
	 */
	fun getModeSize(mode: TopBarMode): Dp = when (mode) {
		TopBarMode.BlurMode.Background -> Spacing.backgroundInset
		is TopBarMode.BlurMode.NoBlur, is TopBarMode.BlurMode.Transparent -> Spacing.horizontal
		is TopBarMode.Regular -> Spacing.horizontal
	}

	/**
	 * Regular blends from its own size toward Background's, while a BlurMode blends from Regular
	 * toward itself. For Regular at alpha 0.5, the horizontal padding is halfway between the
	 * horizontal spacing and the background inset. For NoBlur or Transparent both ends are the
	 * horizontal spacing, so alpha changes nothing. The vertical padding is always
	 * Spacing.vertical.
	 */
	override fun borderBrush(initialMode: TopBarMode, alpha: Float): PaddingValues {
		val startMode = when (initialMode) {
			is TopBarMode.Regular -> initialMode
			is TopBarMode.BlurMode -> TopBarMode.Regular
		}
		val startSize = getModeSize(startMode)
		val mode2 = when (initialMode) {
			is TopBarMode.Regular -> TopBarMode.BlurMode.Background
			is TopBarMode.BlurMode -> initialMode
		}
		val modeSize = getModeSize(mode2)
		val lerp = lerp(startSize, modeSize, alpha)
		val d = Spacing.vertical
		return PaddingValues(lerp, d, lerp, d)
	}


	/**
	 * Regular and Background pass alpha through unchanged. Transparent and NoBlur always
	 * return 0.
	 */
	override fun getTextScale(mode: TopBarMode, alpha: Float): Float = when (mode) {
		is TopBarMode.Regular -> alpha
		is TopBarMode.BlurMode.Background -> alpha
		is TopBarMode.BlurMode.Transparent -> 0.0f
		is TopBarMode.BlurMode.NoBlur -> 0.0f
	}

	/**
	 * Large returns the negated shadow offset, and Small returns zero.
	 */
	override fun getShadowElevation(size: ButtonSize): Dp = when (size) {
		ButtonSize.Small -> 0.dp
		ButtonSize.Large -> -Spacing.shadowOffset
	}


	/**
	 * It is never selected, whatever the mode or flag.
	 */
	override fun isSelected(mode: TopBarMode, selected: Boolean): Boolean = false

	override fun getTextSize(): Dp = Spacing.horizontal
	override fun getIconSpacing(): Dp = Dp.Unspecified
	override fun getBorderWidth(): Dp = 0.dp
	override fun getIconOffset(): Dp = 0.dp
	override fun getElevation(): Dp = Spacing.horizontal
	override fun getMinHeight(): Dp = IxleNixDefaults.MinHeight
	override fun getContainerColor(): PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
	override fun getContentColor(): PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
	override fun getDisabledContainerColor(): PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
	/**
	 * Unlike the other padding getters, this one is not zero: it has the horizontal spacing at the
	 * sides and 9 dp above and below.
	 */
	override fun getDisabledContentColor(): PaddingValues = PaddingValues(Spacing.horizontal, 9.dp, Spacing.horizontal, 9.dp)

	@Composable
	override fun getDisabledColor(): Color = FeatureFlags.colors.current.overlay.primary
}
