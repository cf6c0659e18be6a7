/*
 * Turns ChannelData into a ChannelContent that holds the provider row values and the optional
 * logo. It fails fast when a required value is empty.
 */
package channel.tv.preview

import android.content.ContentValues
import android.graphics.Bitmap
import android.text.TextUtils
import app.tvpreview.ChannelContent
import model.ChannelData

internal class PreviewChannelFactory {
    fun buildChannel(
        channelData: ChannelData,
    ): ChannelContent {
        // Row values of a preview channel; display name and app link are required.
        val values = ContentValues()
        values.put("internal_provider_id", "recommended_channel")
        // The logo is read before validation but attached only after both required values have
        // passed.
        val logo: Bitmap? = channelData.logo
        values.put("app_link_intent_uri", channelData.appLinkIntentUri.toString())
        values.put("display_name", channelData.displayName.toString())
        values.put("description", channelData.description.toString())
        values.put("type", "TYPE_PREVIEW")
        // The check reads back the stored strings, so an empty display name or app link URI throws
        // IllegalStateException before any ChannelContent is built.
        if (TextUtils.isEmpty(values.getAsString("display_name"))) {
            throw IllegalStateException("Need channel name. Use method setDisplayName(String) to set it.")
        }
        if (TextUtils.isEmpty(values.getAsString("app_link_intent_uri"))) {
            throw IllegalStateException("Need app link intent uri for channel. Use method setAppLinkIntent or setAppLinkIntentUri to set it.")
        }

        val channel = ChannelContent()
        channel.values = values
        channel.logo = logo
        // hasLogo follows the logo, so a null bitmap gives false.
        channel.hasLogo = channel.logo != null
        return channel
    }
}
