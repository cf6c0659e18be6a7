/*
 * Creates a preview channel in the TV provider and remembers its id. create builds the row from
 * ChannelData, inserts it, attaches the logo and asks the system to make the channel browsable.
 * Only after that does it store the id, which channelId then emits to its collectors.
 */
package channel.tv.preview

import android.content.ContentUris
import android.content.ContentValues
import android.media.tv.TvContract
import android.net.Uri
import android.util.Log
import app.storage.PreferenceFlow
import app.tvpreview.ChannelsUri
import kotlinx.coroutines.flow.Flow
import model.ChannelData
import model.ChannelId
import java.io.IOException

internal class ChannelRepository(
    private val channelIdDataSource: ChannelIdStore,
    private val previewChannelDataSource: PreviewChannelDataSource,
    private val previewChannelFactory: PreviewChannelFactory,
) {
    /** The id create stored last; null while no channel was made. */
    val channelId: Flow<ChannelId?> = channelIdDataSource.channelIdPreference.let { ChannelIdFlow(PreferenceFlow(it.dataStore.data, it)) }

    suspend fun create(channelData: ChannelData): ChannelId {
        val channel = previewChannelFactory.buildChannel(channelData)
        val helper = previewChannelDataSource.previewChannelHelper
        val context = helper.context

        val channelId = try {
            val channelUri = context.contentResolver.insert(
                ChannelsUri.CONTENT_URI,
                ContentValues(channel.values)
            )
            // A null or empty Uri means the provider made no row, so there is no id to parse.
            if (channelUri == null || channelUri == Uri.EMPTY) {
                throw NullPointerException("Channel insertion failed")
            }

            val channelId = ContentUris.parseId(channelUri)
            // If the logo cannot be added, the channel is deleted again, so a failed create leaves
            // no row behind.
            if (!helper.addLogo(channelId, channel)) {
                context.contentResolver.delete(
                    TvContract.buildChannelUri(channelId),
                    null,
                    null
                )
                throw IOException("Failed to add logo, so channel (ID=$channelId) was not created")
            }
            channelId
        } catch (ex: SecurityException) {
            Log.e("PreviewChannelHelper",
                "Your app's ability to insert data into the TvProvider may have been revoked.", ex)
            throw ex
        }

        TvContract.requestChannelBrowsable(context, channelId)

        // Because the id is stored last, it is written only after the insertion and the logo have
        // both succeeded.
        return ChannelId(channelId).also { channelIdDataSource.channelIdPreference.set(channelId) }
    }
}
