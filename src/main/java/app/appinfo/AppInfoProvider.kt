/*
 * Holds the application, coroutine dispatchers and one shared URL validator, and supplies an image
 * data source and an app store through Lazy holders from SerializationUtils.createLazy. Each
 * holder's lambda receives this provider, so what those lambdas build can draw on its fields.
 */
package app.appinfo

import android.app.Application
import app.auth2.SecretStore
import coroutines.CoroutineDispatchers
import app.fileio.ImageUriProvider
import app.fileio.ImageUrlValidator
import app.util.ImageViewUtils
import app.util.SerializationUtils
import ui.removeicon.DataSourceLambda
import ui.removeicon.StoreLambda

internal class AppInfoProvider(
  val application: Application,
  secretStore: SecretStore,
  val dispatchers: CoroutineDispatchers,
) {
    private val lazyDataSource: Lazy<ImageDataSource> =
        SerializationUtils.createLazy<ImageDataSource>(
            DataSourceLambda(2, this),
        )
    val cache: ImageUrlValidator = ImageUrlValidator(ImageViewUtils())
    private val lazyStore: Lazy<AppStore> = SerializationUtils.createLazy<AppStore>(
        StoreLambda(3, this),
    )

    /**
     * Each call builds a new ImageUriProvider, but every instance shares the one cache validator
     * and the application's package name.
     */
    fun createAppInfo(): ImageUriProvider =
        ImageUriProvider(application.packageName, cache)

    /** The image provider's URI parser and image source, built on first use. */
    val config: ImageDataSource get() = lazyDataSource.value
    val provider: AppStore get() = lazyStore.value
}
