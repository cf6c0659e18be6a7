/*
 * Buffers install requests in an unlimited channel, so enqueue never suspends while consumers read
 * them.
 */
package app.install.data

import kotlinx.coroutines.channels.Channel
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest

class InstallRequestQueue {

    val requests = Channel<InstallRequest>(capacity = Channel.UNLIMITED)

    fun enqueue(request: InstallRequest) {
        requests.trySend(request)
    }
}
