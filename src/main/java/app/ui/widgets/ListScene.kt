package app.ui.widgets

import app.ui.itemlist.ItemEntry

/**
 * A scene that also carries overlay entries, kept apart from its main entries.
 */
interface ListScene<T> : Scene<T> {
    val overlayEntries: List<ItemEntry<T>>
}
