/*
 * Internal holder with a type parameter T and a content callback.
 */
package app.ui.widgets

internal class SceneEntry<T>(
    val content: () -> Unit
)
