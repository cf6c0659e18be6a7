package app.navigation

import androidx.navigation3.runtime.NavKey

/**
 * startKey names the tab shown first. tabs is keyed by tab.
 */
data class TabGraph(
    val startKey: NavKey,
    val tabs: Map<NavKey, NavKey>,
)
