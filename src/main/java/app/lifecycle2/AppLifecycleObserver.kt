/*
 * Receives app lifecycle events, logs each one under the AppLifecycle tag, publishes it as the
 * latest value of a state flow and keeps a flag that is true from ON_START until ON_STOP.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger

class AppLifecycleObserver : LifecycleEventObserver {

    var isStarted: Boolean = false
        private set
    /**
     * ON_ANY is the value held before any real event arrives.
     */
    val events: MutableStateFlow<Lifecycle.Event> = MutableStateFlow(Lifecycle.Event.ON_ANY)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.setTag("AppLifecycle")
        AppLogger.log("App lifecycle ${event.name}")

        // Other events, such as ON_RESUME or ON_PAUSE, update this flow but leave isStarted
        // unchanged.
        events.value = event

        when (event) {
            Lifecycle.Event.ON_START -> {
                isStarted = true
            }

            Lifecycle.Event.ON_STOP -> {
                isStarted = false
            }

            else -> Unit
        }
    }
}
