/*
 * Bundles resolved content shadow layers with a primary and an optional secondary text shadow,
 * plus visibility flags.
 */
package app.compose.effects

import androidx.compose.ui.graphics.Shadow

internal data class ResolvedTopBarTextShadows(
	val content: ResolvedTopBarContentShadows,
	val primary: Shadow,
	val secondary: Shadow?,
	val contentShadowEnabled: Boolean,
	val calibratedContentShadowEnabled: Boolean,
	val visible: Boolean
)
