/*
 * Holds one Compose state slot that starts as null.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class ProgressState {
    val state: MutableState<Any?> = mutableStateOf(null)
}
