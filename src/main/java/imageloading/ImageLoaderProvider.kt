package imageloading

import coil.ImageLoader

/**
 * A source of the process's image loader; the application implements it.
 */
interface ImageLoaderProvider {

    val imageLoader: ImageLoader
}
