package channels

import channel.tv.preview.ChannelRepository
import kotlinx.coroutines.flow.first
import model.ChannelData
import model.ChannelId

/**
 * Puts the recommendations channel on the TV home screen. The channel made once is kept: later
 * calls return its stored id.
 */
internal class PublishChannelUseCase(
    private val channelRepository: ChannelRepository,
) {
    suspend fun publish(channelData: ChannelData): ChannelId =
        channelRepository.channelId.first() ?: channelRepository.create(channelData)
}
