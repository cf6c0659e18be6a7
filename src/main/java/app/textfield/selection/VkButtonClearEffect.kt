/*
 * Resets both holders: the size becomes null and visible becomes false, without ever suspending.
 */
package app.textfield.selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal suspend fun VkButtonClearEffect(size: MutableState<Dp?>, visible: MutableState<Boolean>) {
    size.value = null
    visible.value = false
}
