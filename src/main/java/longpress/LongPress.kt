package longpress

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent

/**
 * Calls [onLongPress] when the remote's centre (or enter) key is held on the focused item: Android
 * marks the one repeat that passes the long-press timeout.
 */
fun Modifier.onLongPress(onLongPress: () -> Unit): Modifier = onKeyEvent { event ->
    val held = (event.key == Key.DirectionCenter || event.key == Key.Enter) && event.nativeKeyEvent.isLongPress
    if (held) onLongPress()
    held
}
