package app.ui.widgets

import app.ui.itemlist.ItemEntry

/**
 * The lists are mutable; copy() shares the same list objects, not fresh ones.
 */
internal data class SceneState<T>(
    val entries: ArrayList<ItemEntry<T>>,
    val overlayScenes: ArrayList<ListScene<T>>,
    val currentScene: Scene<T>,
    val previousScenes: ArrayList<Scene<T>>
)
