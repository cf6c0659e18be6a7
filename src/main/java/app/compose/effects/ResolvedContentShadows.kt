/*
 * Pairs the two resolved shadow layers drawn behind top bar content.
 */
package app.compose.effects

internal data class ResolvedTopBarContentShadows(
	val first: ResolvedTopBarContentShadowLayer,
	val second: ResolvedTopBarContentShadowLayer
)
