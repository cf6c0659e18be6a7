package app.compose.effects

/**
 * Additional appearance options.
 */
sealed interface TopBarAppearance {

    /**
     * Overlay visibility is decided by the current mode.
     */
    data object Transparent : TopBarAppearance

    /**
     * Always shows the overlay.
     */
    data object StaticOverlay : TopBarAppearance

    /**
     * Depends on the current theme; [inverse] changes the light-theme behaviour.
     */
    data class Dynamic(val inverse: Boolean = false) : TopBarAppearance

    /**
     * No overlay; the text color is fixed by [theme].
     */
    data class Static(val theme: ThemeType = ThemeType.Auto) : TopBarAppearance
}
