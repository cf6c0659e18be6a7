/*
 * Data class holding one Scene; its equality and copying rely on that scene.
 */
package app.ui.widgets

import app.config.a_2

data class SceneInfo<T : Any>(
    val scene: Scene<T>
) : a_2()
