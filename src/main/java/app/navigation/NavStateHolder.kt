/*
 * Pairs a back stack entry list with a BackStackController built over that same list.
 */
package app.navigation

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.vk.store.lib.navigation.BackStackEntry

class NavStateHolder(
    val backStack: SnapshotStateList<BackStackEntry>,
) {

    val backStackController = BackStackController(backStack)
}
