/*
 * Scope for building a menu's tab graph. It keeps the menu container and start tab as plain
 * NavKeys, and collects tabs in insertion order; registerTab maps each tab key to its start route.
 */
package app.navigation

import app.ui.itemlist.EntryRegistry
import androidx.navigation3.runtime.NavKey
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination

class MenuTabGraphScope(
    entryScope: EntryRegistry,
    recorder: NavGraphBuilder,
    container: MenuDestination,
    startTab: TabDestination.Showcase,
) : FallbackSelector(entryScope, recorder) {

    val container: NavKey = container
    val startTab: NavKey = startTab
    @JvmField val tabs: LinkedHashMap<NavKey, NavKey> = LinkedHashMap()
}
