/*
 * Shares maps of install states keyed by string. A new collector first gets the latest map. Once
 * 1000 emissions wait in the buffer, the oldest is dropped, so emitting never suspends.
 */
package app.install.data

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

internal class InstallEventChannels {
    val channel = MutableSharedFlow<Map<String, InstallState>>(replay = 1, extraBufferCapacity = CHANNEL_CAPACITY, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private companion object {
        const val CHANNEL_CAPACITY = 1000
    }
}
