package app.navigation

import app.ui.itemlist.NavKey

/**
 * A null tab marks a screen owned by the container without a tab.
 */
data class ScreenOwner(
    val container: NavKey,
    val tab: NavKey?
)
