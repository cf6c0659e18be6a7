/*
 * A scene showing exactly one NavEntry, whose content just renders that entry. Equality, hashing
 * and toString cover the key, the entry, previousEntries and the derived one-item entries list, so
 * two scenes match only when all of them agree.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry

/**
 * A scene that shows a single [NavEntry].
 */
class SinglePaneScene<T : Any>(
    override val key: Any,
    val entry: NavEntry<T>,
    override val previousEntries: List<NavEntry<T>>
) : Scene<T> {
    /**
     * Always a one-element list, so the inherited Scene.metadata resolves to this entry's
     * metadata.
     */
    override val entries: List<NavEntry<T>> = listOf(entry)

    override val content: @Composable () -> Unit =
        {
            entry.Content()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SinglePaneScene<*>) return false
        return key == other.key &&
            entry == other.entry &&
            previousEntries == other.previousEntries &&
            entries == other.entries
    }

    /**
     * Combines the same four fields as equals with multiplier 31, so equal scenes get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + entry.hashCode()
        result = 31 * result + previousEntries.hashCode()
        result = 31 * result + entries.hashCode()
        return result
    }

    override fun toString(): String =
        "SinglePaneScene(key=$key, entry=$entry, previousEntries=$previousEntries, entries=$entries)"
}
