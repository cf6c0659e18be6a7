/*
 * Groups entries, overlay scenes, current scene and earlier scenes; equality compares all four
 * fields.
 */
package app.ui.widgets

import androidx.navigation3.runtime.NavEntry

internal data class SceneState<T : Any>(
    val entries: ArrayList<NavEntry<T>>,
    val overlayScenes: ArrayList<ListScene<T>>,
    val currentScene: Scene<T>,
    val previousScenes: ArrayList<Scene<T>>
)
