/*
 * Queues update actions in an unbounded channel, so install never suspends and never runs out of
 * room.
 */
package app.rustore.update

import kotlinx.coroutines.channels.Channel
import ru.vk.store.feature.rustore.update.impl.domain.UpdateAction

class InstallRequestQueue {

    val channel = Channel<UpdateAction>(capacity = Channel.UNLIMITED)

    fun install(action: UpdateAction) {
        channel.trySend(action)
    }
}
