package app.ui.itemlist

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation3.runtime.NavKey

/**
 * The history of a tab container: an observable list of keys, last one on top. items is the list
 * itself, so changes through either name are seen by the composition.
 */
class NavBackStack<T : NavKey>(val items: SnapshotStateList<T>) : MutableList<T> by items {

    constructor(vararg keys: T) : this(mutableStateListOf(*keys))
}
