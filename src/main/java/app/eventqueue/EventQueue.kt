package app.eventqueue

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A queue of one-off events for the screen: each event reaches one collector, and events sent
 * while nothing collects wait until something does.
 */
class EventQueue<T> {

    private val channel = Channel<T>(Channel.UNLIMITED)

    val flow: Flow<T> = channel.receiveAsFlow()

    fun send(event: T) {
        channel.trySend(event)
    }
}
