package publishing

import channel.tv.preview.PreviewProgramRepository
import model.ChannelId
import ru.vk.store.feature.storeapp.api.domain.StoreApp

/** Fills the recommendations channel with the apps, one preview program each, in the list's order. */
class PublishAppsUseCase(
    private val previewProgramRepository: PreviewProgramRepository,
) {
    suspend fun publish(channelId: ChannelId, apps: List<StoreApp>) =
        previewProgramRepository.replacePrograms(channelId, apps)
}
