/*
 * Forwards each stored Long to the downstream collector as a ChannelId, passing null through
 * unchanged.
 */
package channel.tv.preview

import kotlinx.coroutines.flow.FlowCollector
import model.ChannelId

class ChannelIdCollector(
    private val downstream: FlowCollector<ChannelId?>,
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        downstream.emit(value?.let { ChannelId(it) })
    }
}
