package entries

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import ru.vk.store.lib.navigation.BackStackEntry

/**
 * The entries of [backStack] from [entryProvider], decorated with saved state first, then [decorators].
 * An entry registered with the default content key is keyed by its back stack id, so two entries of
 * one key keep separate state.
 */
@Composable
fun rememberDecoratedEntries(
    backStack: List<BackStackEntry>,
    entryProvider: (NavKey) -> NavEntry<NavKey>,
    decorators: List<NavEntryDecorator<NavKey>> = emptyList(),
): List<NavEntry<NavKey>> {
    val entries = backStack.map { entry ->
        val navEntry = entryProvider(entry.navKey)
        val contentKey =
            if (navEntry.metadata["ru.vk.store.lib.navigation.default_content_key"] == true) entry.id else navEntry.contentKey
        NavEntry(entry.navKey, contentKey, navEntry.metadata) { navEntry.Content() }
    }
    return rememberDecoratedNavEntries(entries, listOf(rememberSaveableStateHolderNavEntryDecorator<NavKey>()) + decorators)
}
