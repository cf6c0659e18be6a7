/*
 * Holds one resolved content shadow layer: blur, spread, offset and color.
 */
package app.compose.effects

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

internal data class ResolvedTopBarContentShadowLayer(
	val blurRadius: Float,
	val spread: Float,
	val offset: Offset,
	val color: Color
)
