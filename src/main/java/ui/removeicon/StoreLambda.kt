package ui.removeicon

import app.appinfo.AppInfoProvider
import app.fileio.ImageLoaderHolder
import app.fileio.ImageRepository
import app.fileio.ImageSocketDataSource
import coil.ImageLoader

/**
 * Kind 3 builds the image provider's image source for the [AppInfoProvider] it is given: an image
 * loader of its own on the application context, and the socket writer, on its dispatchers.
 */
internal class StoreLambda(private val kind: Int, private val owner: Any) : () -> ImageRepository {
    override fun invoke(): ImageRepository = when (kind) {
        3 -> {
            val appInfoProvider = owner as AppInfoProvider
            val context = appInfoProvider.application
            ImageRepository(
                ImageLoaderHolder(context, ImageLoader.Builder(context).build()),
                ImageSocketDataSource(appInfoProvider.dispatchers),
                appInfoProvider.dispatchers,
            )
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
