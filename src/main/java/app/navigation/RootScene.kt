/*
 * Scene that shows a single navigation entry at full size, inside a box whose pointer input
 * consumes drag gestures. It also exposes the previous and overlay entries it was given. Equality
 * and hashing cover the key, the previous entries, the overlaid entries and the entry, so scenes
 * built from equal inputs compare equal.
 */
package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import app.ui.widgets.ListScene

class RootScene<T : NavKey>(
    override val key: Any,
    val entry: NavEntry<T>,
    override val previousEntries: List<NavEntry<T>>,
    private val overlaidEntries: List<NavEntry<T>>,
) : ListScene<T> {

    override val entries: List<NavEntry<T>>
        get() = allEntries

    override val overlayEntries: List<NavEntry<T>>
        get() = overlaidEntries

    /**
     * Built once at construction, so entries always returns this same one-element list.
     */
    val allEntries: List<NavEntry<T>> = listOf(entry)

    /**
     * DragGestureHandler is a single object and the pointerInput key is Unit, so the detector is
     * not restarted on recomposition.
     */
    override val content: @Composable (() -> Unit) = {
        val dragGestureHandler = remember { DragGestureHandler }
        Box(
            modifier = Modifier.pointerInput(Unit, dragGestureHandler).fillMaxSize(),
        ) { entry.Content() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass never equals a RootScene. The type
        // argument is not compared.
        if (other != null && RootScene::class.java == other.javaClass) {
            other as RootScene<*>
            if (key == other.key &&
                previousEntries == other.previousEntries &&
                overlaidEntries == other.overlaidEntries &&
                entry == other.entry
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same four fields as equals, combined with the usual 31 multiplier, so equal scenes
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + previousEntries.hashCode()
        result = 31 * result + overlaidEntries.hashCode()
        result = 31 * result + entry.hashCode()
        return result
    }

    override fun toString(): String =
        "RootScene(key=$key, entry=$entry, previousEntries=$previousEntries, overlaidEntries=$overlaidEntries)"
}
