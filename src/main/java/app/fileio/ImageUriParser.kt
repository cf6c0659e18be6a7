/*
 * Turns a content URI back into an ImageSource. It accepts only the scheme, authority, path and
 * query names that ImageUriProvider writes, and throws FileNotFoundException on any mismatch.
 */
package app.fileio

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException

internal const val APPLICATION_ID_SUFFIX = "image-provider"
internal const val IMAGE_PATH = "image"
internal const val IMAGE_URL_PARAMETER = "url"
internal const val IMAGE_WIDTH_PARAMETER = "width"
internal const val IMAGE_HEIGHT_PARAMETER = "height"

private const val MAXIMUM_IMAGE_DIMENSION = 2048

internal class ImageUriParser(
    applicationId: String,
    private val imageUrlParser: ImageUrlValidator,
) {
    /**
     * This must match the authority that ImageUriProvider builds from the same application id.
     */
    private val authority = "$applicationId.$APPLICATION_ID_SUFFIX"

    @Suppress("ThrowsCount")
    fun parseImageUri(uri: Uri): ImageSource {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT || uri.authority != authority || uri.fragment != null) {
            throw FileNotFoundException("Invalid image URI")
        }
        if (uri.path != "/$IMAGE_PATH") {
            throw FileNotFoundException("Invalid image URI")
        }
        // The set comparison requires exactly these three names, so a missing or extra parameter
        // fails. A repeated name is not rejected here, and only its first value is used.
        if (uri.queryParameterNames != setOf(IMAGE_URL_PARAMETER, IMAGE_WIDTH_PARAMETER, IMAGE_HEIGHT_PARAMETER)) {
            throw FileNotFoundException("Invalid image URI")
        }
        val width = uri.getDimension(IMAGE_WIDTH_PARAMETER)
        val height = uri.getDimension(IMAGE_HEIGHT_PARAMETER)
        val rawUrl = uri
            .getQueryParameters(IMAGE_URL_PARAMETER)
            .firstOrNull()
            ?: throw FileNotFoundException("Missing image URL")
        return ImageSource(
            url = imageUrlParser.parseImageUrl(rawUrl = rawUrl),
            width = width,
            height = height,
        )
    }

    /**
     * Reads the first value of the parameter: "640" passes, while "0", "2049" or "abc" throws.
     */
    private fun Uri.getDimension(name: String): Int {
        return getQueryParameters(name)
            .firstOrNull()
            ?.toIntOrNull()
            ?.takeIf { it >= 1 && it <= MAXIMUM_IMAGE_DIMENSION }
            ?: throw FileNotFoundException("Invalid image dimension: $name")
    }
}
