package app.tvpreview

import android.content.ContentValues
import android.graphics.Bitmap

/**
 * A preview channel row ready for the TV provider: its column values and the logo to store beside it.
 */
class ChannelContent {
    var values: ContentValues = ContentValues()
    var logo: Bitmap? = null
    var hasLogo: Boolean = false
}
