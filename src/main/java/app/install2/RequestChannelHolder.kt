package app.install2

import install.dialog.DialogAction
import kotlinx.coroutines.channels.Channel

/**
 * Buffers dialog requests in an unbounded channel.
 */
class RequestChannelHolder {

    val requests = Channel<DialogAction>(Channel.UNLIMITED)

    /**
     * Sends the [request] for future processing.
     */
    fun send(request: DialogAction) {
        // With UNLIMITED capacity, trySend fails only after the channel is closed.
        requests.trySend(request)
    }
}
