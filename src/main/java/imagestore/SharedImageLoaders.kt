package imagestore

import coil.ImageLoader

/**
 * The two process-wide image loaders that App builds at start: the main one, given the image
 * network explicitly, and a plain one. Null until App.onCreate assigns them.
 */
object SharedImageLoaders {

    @Volatile
    var mainLoader: ImageLoader? = null

    @Volatile
    var plainLoader: ImageLoader? = null
}
