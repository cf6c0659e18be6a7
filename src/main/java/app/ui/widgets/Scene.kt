package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry

/**
 * metadata falls back to an empty map when the lookup over entries yields null, so callers never
 * get null.
 */
interface Scene<T : Any> {
    /** Unique key for the scene. */
    val key: Any

    /** The entries that are included in this scene. */
    val entries: List<NavEntry<T>>

    /** The entries found before this scene. */
    val previousEntries: List<NavEntry<T>>

    /** Defines how the scene itself is rendered. */
    val content: @Composable () -> Unit

    /** Metadata of an entry picked from [entries]. Empty when not available. */
    val metadata: Map<String, Any>
        get() = entries.lastOrNull()?.metadata ?: emptyMap()
}
