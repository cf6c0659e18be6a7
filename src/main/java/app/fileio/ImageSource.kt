/*
 * Holds an image URL together with the requested pixel width and height.
 */
package app.fileio

import okhttp3.HttpUrl

internal data class ImageSource(
    val url: HttpUrl,
    val width: Int,
    val height: Int,
)
