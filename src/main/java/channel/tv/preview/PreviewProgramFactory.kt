package channel.tv.preview

import android.content.ContentValues
import android.media.tv.TvContract.PreviewPrograms
import app.deeplink.DeeplinkUriFactory
import model.ChannelId
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource

/**
 * Builds the preview program row of an app: its poster is the banner (or the icon) at the 16:9
 * preview size, and opening it shows the app's details.
 */
class PreviewProgramFactory(
    private val posterUriFactory: DeeplinkUriFactory,
) {
    fun buildProgram(channelId: ChannelId, app: StoreApp, weight: Int): ContentValues = ContentValues().apply {
        put(PreviewPrograms.COLUMN_CHANNEL_ID, channelId.id)
        put(PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, app.packageName)
        put(PreviewPrograms.COLUMN_TITLE, app.name)
        put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, app.shortDescription)
        put(PreviewPrograms.COLUMN_POSTER_ART_URI, posterUriFactory.create((app.banner ?: app.iconUrl).value)?.toString())
        put(PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, PreviewPrograms.ASPECT_RATIO_16_9)
        put(PreviewPrograms.COLUMN_INTENT_URI, AppDetailsDestination.buildUri(app.packageName, AppDetailsNavigationSource.LAUNCHER))
        put(PreviewPrograms.COLUMN_WEIGHT, weight)
    }
}
