package app.ui5

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shows one snackbar at a time: [show] waits for the messages before it, then keeps its message as
 * [currentVisuals] for as long as its duration asks, and clears it again.
 */
class SnackbarHostDelegate {
    private val mutex = Mutex()

    /** The message on screen now, or null when none is. */
    var currentVisuals: SnackbarVisuals? by mutableStateOf(null)
        private set

    suspend fun show(visuals: SnackbarVisuals) {
        mutex.withLock {
            currentVisuals = visuals
            try {
                delay(
                    when (visuals.duration) {
                        SnackbarDuration.Short -> 4_000L
                    }
                )
            } finally {
                currentVisuals = null
            }
        }
    }
}
