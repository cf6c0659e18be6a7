package app.navigation

import androidx.navigation3.runtime.NavKey
import ru.vk.store.lib.navigation.BackStackEntry

/**
 * The keys of the main stack, read through from its entries: always in step with the list.
 */
class BackStackController(private val entries: List<BackStackEntry>) : AbstractList<NavKey>() {

    override val size: Int get() = entries.size

    override fun get(index: Int): NavKey = entries[index].navKey
}
