package app.tvpreview

import android.media.tv.TvContract
import android.net.Uri

/** The TV provider's channels table. */
object ChannelsUri {
    @JvmField
    val CONTENT_URI: Uri = TvContract.Channels.CONTENT_URI
}
