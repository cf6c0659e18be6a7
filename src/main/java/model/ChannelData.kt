package model

import android.graphics.Bitmap
import android.net.Uri

/** What a preview channel shows: its name, description, logo and the link that opens the app. */
data class ChannelData(
    val displayName: CharSequence,
    val description: CharSequence?,
    val logo: Bitmap?,
    val appLinkIntentUri: Uri,
)
