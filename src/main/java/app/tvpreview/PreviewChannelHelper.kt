package app.tvpreview

import android.content.Context
import android.graphics.Bitmap
import android.media.tv.TvContract
import android.util.Log

/**
 * Writes a preview channel's logo into the TV provider.
 */
class PreviewChannelHelper(val context: Context) {

    /** True when the channel has no logo or its logo was stored; false when the provider refused it. */
    fun addLogo(channelId: Long, channel: ChannelContent): Boolean {
        val logo = channel.logo
        if (!channel.hasLogo || logo == null) return true
        return try {
            context.contentResolver.openOutputStream(TvContract.buildChannelLogoUri(channelId))?.use {
                logo.compress(Bitmap.CompressFormat.PNG, 100, it)
            } ?: false
        } catch (e: Exception) {
            Log.i("PreviewChannelHelper", "Failed to add logo to the published channel (ID=$channelId)", e)
            false
        }
    }
}
