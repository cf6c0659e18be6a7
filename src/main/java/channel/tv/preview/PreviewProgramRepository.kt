package channel.tv.preview

import android.media.tv.TvContract
import model.ChannelId
import ru.vk.store.feature.storeapp.api.domain.StoreApp

/**
 * The preview programs of a channel in the TV provider.
 */
class PreviewProgramRepository(
    private val previewProgramDataSource: PreviewProgramDataSource,
    private val previewProgramFactory: PreviewProgramFactory,
) {
    /** Deletes the channel's programs, then inserts one per app; the first app weighs most, so it comes first. */
    fun replacePrograms(channelId: ChannelId, apps: List<StoreApp>) {
        val contentResolver = previewProgramDataSource.contentResolver
        contentResolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId.id), null, null)
        apps.forEachIndexed { index, app ->
            contentResolver.insert(TvContract.PreviewPrograms.CONTENT_URI, previewProgramFactory.buildProgram(channelId, app, apps.size - index))
        }
    }
}
