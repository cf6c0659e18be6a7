/*
 * Builds the channel description from two string resources, a drawable resource and a fixed
 * app-link URI.
 */
package app.tv.launcher

import android.content.Context
import android.net.Uri
import androidx.core.graphics.drawable.toBitmapOrNull
import model.ChannelData
import ru.vk.store.tv.R

object ChannelInfoFactory {

    @JvmStatic
    fun createChannel(context: Context): ChannelData {
        val channelTitle = context.getString(R.string.tv_channel_recommended_title)
        val channelDescription = context.getString(R.string.tv_channel_recommended_description)
        // getDrawable can return null and toBitmapOrNull can also yield null, so the icon handed
        // to ChannelData may be null and the channel is still created.
        val drawable = context.getDrawable(R.drawable.ic_channel_icon)
        val appLinkIntentUri = Uri.parse("https://launcher-home.example/")
        return ChannelData(
            channelTitle,
            channelDescription,
            drawable?.toBitmapOrNull(),
            appLinkIntentUri,
        )
    }
}
