package app.eventqueue

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A queue of one-off events for the screen: events sent while nothing collects wait until a
 * collector subscribes and calls [onSubscribed].
 */
class EventQueue<T> {

    private val pending = ArrayDeque<T>()

    private val events = MutableSharedFlow<T>(extraBufferCapacity = 64)

    val flow: SharedFlow<T> = events.asSharedFlow()

    fun send(event: T) {
        synchronized(pending) {
            if (events.subscriptionCount.value == 0 || !events.tryEmit(event)) pending.addLast(event)
        }
    }

    /** A collector has just subscribed: it gets the events that waited, in order. */
    fun onSubscribed() {
        synchronized(pending) {
            while (pending.isNotEmpty() && events.tryEmit(pending.first())) pending.removeFirst()
        }
    }
}
