/*
 * Pairs an Android context with the Coil image loader for requests.
 */
package app.fileio

import android.content.Context
import coil.ImageLoader

internal class ImageLoaderHolder(
    val context: Context,
    val imageLoader: ImageLoader,
)
