/*
 * Builds the content URI that ImageUriParser accepts for an image link, always requesting a 640 by
 * 360 preview.
 */
package app.fileio

import android.content.ContentResolver
import android.net.Uri
import app.deeplink.DeeplinkUriFactory
import java.io.FileNotFoundException

private const val IMAGE_PREVIEW_WIDTH = 640
private const val IMAGE_PREVIEW_HEIGHT = 360

internal class ImageUriProvider(
    applicationId: String,
    private val imageUrlParser: ImageUrlValidator,
) : DeeplinkUriFactory {
    private val authority = "$applicationId.$APPLICATION_ID_SUFFIX"

    @Suppress("SwallowedException")
    override fun create(rawUrl: String?): Uri? {
        // Blank, missing and rejected URLs all give null instead of throwing, so callers get no
        // URI for them.
        val imageUrl = rawUrl?.takeIf { it.isNotBlank() }?.let {
            try {
                imageUrlParser.parseImageUrl(rawUrl = it)
            } catch (e: FileNotFoundException) {
                null
            }
        }
        if (imageUrl == null) {
            return null
        }
        // appendPath produces the path /image that the parser checks.
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(authority)
            .appendPath(IMAGE_PATH)
            .appendQueryParameter(IMAGE_URL_PARAMETER, imageUrl.toString())
            .appendQueryParameter(IMAGE_WIDTH_PARAMETER, IMAGE_PREVIEW_WIDTH.toString())
            .appendQueryParameter(IMAGE_HEIGHT_PARAMETER, IMAGE_PREVIEW_HEIGHT.toString())
            .build()
    }
}
