/*
 * Extends Scene with a list of overlay NavEntry items it carries.
 */
package app.ui.widgets

import androidx.navigation3.runtime.NavEntry

interface ListScene<T : Any> : Scene<T> {
    val overlayEntries: List<NavEntry<T>>
}
