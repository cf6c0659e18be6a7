/*
 * Turns the stored Long preference into a flow of ChannelId by wrapping each collector in
 * ChannelIdCollector.
 */
package channel.tv.preview

import app.storage.PreferenceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.ChannelId

class ChannelIdFlow(
    private val channelIdStoreSource: PreferenceFlow<Long?>,
) : Flow<ChannelId?> {
    override suspend fun collect(collector: FlowCollector<ChannelId?>) {
        channelIdStoreSource.collect(ChannelIdCollector(collector))
    }
}
