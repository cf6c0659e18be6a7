package app.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import kotlin.reflect.KClass

/**
 * Takes the content of each destination class of the navigation graph into navigation3's entry
 * provider scope.
 */
class EntryRegistry(val scope: EntryProviderScope<NavKey>) {

    fun <K : NavKey> register(
        keyClass: KClass<out K>,
        contentKey: (K) -> Any,
        metadata: Map<String, Any>,
        content: @Composable (K) -> Unit,
    ) = scope.addEntryProvider(keyClass, contentKey, metadata, content)
}
