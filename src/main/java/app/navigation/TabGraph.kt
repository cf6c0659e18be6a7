package app.navigation

import app.ui.itemlist.NavKey

/**
 * startTab names the tab shown first. tabs is keyed by tab.
 */
data class TabGraph(
    val startTab: NavKey,
    val tabs: Map<NavKey, NavKey>,
)
