/*
 * Takes each value emitted by a flow and publishes it, as a list, to one fixed channel.
 */
package app.tv.launcher

import channel.ChannelId
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.recommendation.tv.impl.presentation.RecommendationPublisher

class ChannelCollector<T>(
    private val owner: RecommendationPublisher,
    private val channel: ChannelId,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws if the flow emits null or anything other than a List.
        val list = value as List<*>
        owner.publishAppsUseCase.publish(channel, list)
    }
}
