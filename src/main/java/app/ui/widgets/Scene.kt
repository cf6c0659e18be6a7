package app.ui.widgets

import androidx.compose.runtime.Composable
import app.ui.itemlist.ItemEntry
import app.serialization.u_2

/**
 * metadata falls back to an empty map when the lookup over entries yields null, so callers never
 * get null.
 */
interface Scene<T> {
    /** Unique key for the scene. */
    val key: Any

    /** The entries that are included in this scene. */
    val entries: List<ItemEntry<T>>

    /** The entries found before this scene. */
    val previousEntries: List<ItemEntry<T>>

    /** Defines how the scene itself is rendered. */
    val content: @Composable () -> Unit

    /** Metadata of an entry picked from [entries]. Empty when not available. */
    val metadata: Map<String, Any>
        get() = u_2.c0(entries)?.metadata ?: emptyMap()
}
