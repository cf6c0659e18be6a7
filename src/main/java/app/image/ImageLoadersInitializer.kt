package app.image

import android.content.Context
import app.auth.factories.RemoteConfigHolder
import coil.ImageLoader
import coroutines.CoroutineDispatchers
import httplimits.ConnectionLimit
import httpsettings.ClientSettings
import logging.AppLogger
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.io.File

/**
 * Builds the app's image loaders (App keeps them in SharedImageLoaders) and warms them up.
 * [builder]'s network is the app's HTTP client, which the main loader shares.
 */
class ImageLoadersInitializer(
    @Suppress("UNUSED_PARAMETER") remoteConfig: RemoteConfigHolder,
    context: Context,
    val dispatchers: CoroutineDispatchers,
    httpClient: OkHttpClient,
) {

    val builder = Builder(context, httpClient)

    /** Opens the loader's disk cache, so the first image shown does not wait for it. */
    fun warmUp(loader: ImageLoader) {
        loader.diskCache?.size
    }

    class Builder(private val context: Context, val network: OkHttpClient) {

        val clientFactory = ClientFactory(context)

        fun build(client: OkHttpClient): ImageLoader =
            ImageLoader.Builder(context).okHttpClient(client).build()
    }

    class ClientFactory(private val context: Context) {

        /** One response cache for all the clients made here (two caches must not share a folder). */
        private val cache by lazy { Cache(File(context.cacheDir, "image_http_cache"), CACHE_BYTES) }

        /**
         * A client on [network]'s connections and interceptors (a new client without it), running
         * at most [limit] requests at once, with [settings]' cache and logging.
         */
        fun createClient(
            network: OkHttpClient? = null,
            settings: ClientSettings,
            limit: ConnectionLimit,
        ): OkHttpClient {
            val builder = (network ?: OkHttpClient()).newBuilder()
                .dispatcher(Dispatcher().apply {
                    maxRequests = limit.maxRequests
                    maxRequestsPerHost = limit.maxRequests
                })
            if (settings.cachingEnabled) builder.cache(cache)
            if (settings.loggingEnabled) {
                builder.addInterceptor { chain ->
                    AppLogger.tag("ImageLoader")
                    AppLogger.d("Image request ${chain.request().url}")
                    chain.proceed(chain.request())
                }
            }
            return builder.build()
        }
    }

    private companion object {
        const val CACHE_BYTES = 50L * 1024 * 1024
    }
}
