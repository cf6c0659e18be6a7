package app.image

import android.content.Context
import app.auth.factories.RemoteConfigHolder
import coroutines.CoroutineDispatchers
import okhttp3.OkHttpClient
import quaralio.QuaralioUrlBuilder

/**
 * What the app's image loaders are built from: the app's HTTP client, its dispatchers and remote
 * config, and the Quaralio URL formatter that resizes image links.
 */
class ImageLoaderModule(
    val context: Context,
    val httpClient: OkHttpClient,
    val networkMonitor: CoroutineDispatchers,
    val remoteConfig: RemoteConfigHolder,
    val presetConfig: QuaralioUrlBuilder,
)
