package app.events.observe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.eventqueue.EventQueue
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the one-off events of [events] while composed (and, with a [lifecycleOwner], only while it is
 * at least [minActiveState], STARTED when none is given) and passes each to [onEvent].
 */
@Composable
fun <T> ObserveEvents(
    events: EventQueue<T>,
    lifecycleOwner: LifecycleOwner?,
    minActiveState: Lifecycle.State?,
    onEvent: CoroutineScope.(T) -> Unit,
) {
    val handler = rememberUpdatedState(onEvent)
    LaunchedEffect(events, lifecycleOwner) {
        val flow = lifecycleOwner?.let { events.flow.flowWithLifecycle(it.lifecycle, minActiveState ?: Lifecycle.State.STARTED) }
            ?: events.flow
        flow.collect { handler.value(this, it) }
    }
}
