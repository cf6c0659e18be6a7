/*
 * Immutable top-bar style bundle that defaults to a Static appearance with blur and material
 * overlay both enabled.
 */
package app.compose.effects

data class TopBarStyle(
    val appearance: TopBarAppearance = TopBarAppearance.Static(),
    val blurEnabled: Boolean = true,
    val materialOverlayEnabled: Boolean = true,
) {
    override fun toString(): String =
        "VkTopBarStyle(appearance=$appearance, blurEnabled=$blurEnabled, materialOverlayEnabled=$materialOverlayEnabled)"
}
