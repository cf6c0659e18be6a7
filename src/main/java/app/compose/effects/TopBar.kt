/*
 * Builds the top bar button and the helpers for its content shadows. TopBar picks a content color,
 * optionally builds a blurred shadow backdrop and passes both to ButtonLayout.BaseButton, which
 * draws TextContent inside. resolveContentShadows turns a TopBarAppearance into two pixel-sized
 * layers, which contentShadowLayer and toShadow then apply.
 */
package app.compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.backdrop.BackdropContent
import app.compose.defaults.currentButtonDefaults
import app.market.FeatureFlags
import app.textfield.selection.ButtonLayout
import ui.graphics.b
import ui.IxleNixDefaults
import ui.RippleBounds

@Composable
internal fun TopBar(
	mode: TopBarMode,
	enabled: Boolean,
	icon: TopBarIcon?,
	onClick: (() -> Unit)?,
	interactionSource: Painter,
	text: String,
	barColor: State<Float>,
	modifier: Modifier,
	colorFilter: j2.x1_2? = null,
	iconColor: Color?,
	animatedMode: BottomSheetController.IconPosition? = null
) {
	// BaseButton always receives a callback, so a null onClick becomes a no-op.
	val safeOnClick = onClick ?: {}
	// An explicit iconColor wins. Otherwise, when there is no icon, the color is the defaults'
	// ripple color at barColor's current progress.
	val ratio = when {
		iconColor != null -> iconColor
		else -> {
			val defaults = currentButtonDefaults()
			val progress = barColor.value
			if (icon == null) {
				defaults.getRippleColor(mode, progress)
			} else {
				// When there is an icon, the tint chosen from its kind is passed to animateColor,
				// and that result becomes the color.
				val icon = animateColor(
					when (icon) {
						is TopBarIcon.Static -> when (icon.mode) {
							IconTint.Tertiary -> FeatureFlags.colors.current.icon.tertiary
							IconTint.Contrast -> FeatureFlags.colors.current.icon.contrast
							IconTint.Primary -> FeatureFlags.colors.current.icon.primary
						}

						is TopBarIcon.Dynamic -> if (!icon.inverse) {
							FeatureFlags.colors.current.icon.tertiary
						} else if (FeatureFlags.colors.current.isLight) {
							FeatureFlags.colors.current.icon.primary
						} else {
							FeatureFlags.colors.current.icon.contrast
						}

						TopBarIcon.StaticOverlay, TopBarIcon.Transparent -> FeatureFlags.colors.current.icon.primary
					}
				)
				icon
			}
		}
	}
	currentButtonDefaults()
	val size = 28.dp
	// The backdrop exists only when shadows are enabled and a colorFilter is given. It is
	// remembered by size and filter.
	val entityResult = if (FeatureFlags.shadowsEnabled.current) {
		if (colorFilter != null) {
			BackdropContent(remember(size, colorFilter) { BlurShadowContent(size, colorFilter) })
		} else {
			null
		}
	} else {
		null
	}
	val disabledColor = currentButtonDefaults().getDisabledColor()
	// The resolver is remembered against barColor and the disabled color, so it is rebuilt only
	// when either of them changes.
	val backgroundModifier = modifier.b(
		remember(barColor, disabledColor) { ColorSpaceResolver(disabledColor, barColor) }
	)
	// onClick != null is passed as a flag, while enabled reaches only TextContent. A null
	// animatedMode falls back to IconPosition.Icon.
	ButtonLayout.BaseButton(
		safeOnClick,
		currentButtonDefaults().getStrokeColor(
			animatedMode ?: BottomSheetController.IconPosition.Icon
		),
		backgroundModifier,
		RippleBounds.Bounded,
		onClick != null,
		null,
		null,
		{
			TextContent(
				size,
				entityResult,
				interactionSource,
				text,
				ratio,
				mode,
				enabled,
				icon,
			)
		}
	)
}

internal fun Modifier.contentShadowLayer(layer: ResolvedTopBarContentShadowLayer): Modifier =
	graphicsLayer(ContentShadowLayerBlock(layer))

/**
 * Shadow has no spread, so the layer's spread is dropped here.
 */
internal fun ResolvedTopBarContentShadowLayer.toShadow(): Shadow = Shadow(color, offset, blurRadius)

@Composable
internal fun resolveContentShadows(appearance: TopBarAppearance): ResolvedTopBarContentShadows {
	val density = LocalDensity.current
	val color = IxleNixDefaults.ShadowColor
	// The first two appearances follow the theme's shadows, the other two use fixed ones.
	return when (appearance) {
		TopBarAppearance.Transparent, TopBarAppearance.StaticOverlay -> {
			val primary = FeatureFlags.shadows.current.primaryShadow()
			// The theme-based layers use zero spread. The first keeps the primary shadow's blur
			// and offset.
			val first = ResolvedTopBarContentShadowLayer(primary.blurRadius, 0.0f, primary.offset, color)
			val secondaryBlur = FeatureFlags.shadows.current.secondaryShadow().blurRadius
			// The second layer takes only its blur from the secondary theme shadow. Its offset is
			// the fixed ShadowOffsetY in pixels, with no horizontal shift.
			val offsetY = with(density) { IxleNixDefaults.ShadowOffsetY.toPx() }
			val second = ResolvedTopBarContentShadowLayer(secondaryBlur, 0.0f, Offset(0.0f, offsetY), color)
			ResolvedTopBarContentShadows(first, second)
		}

		is TopBarAppearance.Dynamic, is TopBarAppearance.Static -> {
			// The fixed layers have zero offset, and their dp blur and spread are converted to
			// pixels through the current density.
			val firstShadow = IxleNixDefaults.FirstContentShadow
			val first = ResolvedTopBarContentShadowLayer(
				with(density) { firstShadow.blurRadius.toPx() },
				with(density) { firstShadow.spread.toPx() },
				Offset.Zero,
				color
			)
			val secondShadow = IxleNixDefaults.SecondContentShadow
			val second = ResolvedTopBarContentShadowLayer(
				with(density) { secondShadow.blurRadius.toPx() },
				with(density) { secondShadow.spread.toPx() },
				Offset.Zero,
				color
			)
			ResolvedTopBarContentShadows(first, second)
		}

		else -> throw NoWhenBranchMatchedException()
	}
}

/**
 * composed makes each modified element run rememberIconBackground in its own composition, so
 * remembered state is not shared between elements.
 */
internal fun Modifier.iconBackground(enabled: Boolean, icon: TopBarIcon?, shape: j2.i2_2): Modifier =
	composed { rememberIconBackground(icon, enabled, shape) }
