/*
 * Accepts a raw image URL only when it parses and its scheme, host and port match the provider's
 * image URL. Every rejection surfaces as FileNotFoundException, which callers can treat as a
 * missing file.
 */
package app.fileio

import app.util.ImageViewUtils
import app.util.createLazy
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.FileNotFoundException

internal class ImageUrlValidator constructor(
    urlProvider: ImageViewUtils,
) {

    private val expectedUrl = createLazy {
        urlProvider.imageUrl()
    }

    @Throws(FileNotFoundException::class)
    fun parseImageUrl(rawUrl: String): HttpUrl {
        val imageUrl = rawUrl.toHttpUrlOrNull() ?: throw FileNotFoundException("Unsupported image URL")
        // Path, query and fragment are not compared. OkHttp fills in default ports, so an expected
        // https URL without a port matches a candidate with explicit port 443.
        if (
            imageUrl.scheme != expectedUrl.value.scheme ||
            imageUrl.host != expectedUrl.value.host ||
            imageUrl.port != expectedUrl.value.port
        ) {
            throw FileNotFoundException("Unsupported image URL")
        }
        return imageUrl
    }

}
