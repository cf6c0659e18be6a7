package app.navigation

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.itemlist.NavBackStack
import androidx.navigation3.runtime.NavKey
import ru.vk.store.lib.navigation.BackStackEntry

/**
 * topNavKey is a constructor value. topKey() is read from the back stack.
 */
class BackStackSnapshot(
    val topNavKey: NavKey,
    val backStack: NavBackStack<NavKey>,
    val entriesByNav: MutableMap<NavKey, SnapshotStateList<BackStackEntry>>,
) {

    /**
     * Null when the back stack is empty.
     */
    fun topKey() = backStack.lastOrNull()

    /** The active tab and each tab's stack, by the names the tab display reads them. */
    val currentTab: NavKey? get() = topKey()
    val backStacks: Map<NavKey, List<BackStackEntry>> get() = entriesByNav
}
