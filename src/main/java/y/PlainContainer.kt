package y

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A plain container. */
object PlainContainer {
    /** Lays [content] out in a box, with [modifier] when one is given. */
    @Composable
    fun a(modifier: Modifier?, content: @Composable () -> Unit) {
        Box(modifier ?: Modifier) { content() }
    }
}
