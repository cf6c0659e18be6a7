package channel.tv.preview

import kotlinx.coroutines.flow.FlowCollector as UpdateTaskEvent
import model.ChannelId

class ChannelIdCollector(
    private val downstream: UpdateTaskEvent<ChannelId?>,
) : UpdateTaskEvent<Long?> {
    /**
     * A null stored id is forwarded as null, not wrapped.
     */
    override suspend fun emit(value: Long?) {
        downstream.emit(value?.let { ChannelId(it) })
    }
}
