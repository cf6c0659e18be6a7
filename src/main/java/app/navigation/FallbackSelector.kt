package app.navigation

import app.ui.itemlist.EntryRegistry

/**
 * The scope a navigation graph block fills: the registry that takes each destination's content,
 * and the builder that records titles, display types, owners and tab containers.
 */
open class FallbackSelector(
    @JvmField val registry: EntryRegistry,
    @JvmField val builder: NavGraphBuilder,
) {
    val recorder: NavGraphBuilder get() = builder

    // The names the tab configurers read the same two by.
    @JvmField val graphBuilder: NavGraphBuilder = builder
    @JvmField val registrar: EntryRegistry = registry
}
