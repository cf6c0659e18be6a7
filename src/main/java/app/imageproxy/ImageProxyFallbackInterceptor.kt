/*
 * Tries up to four requests, each needing the QuaralioPreset tag. The first is the proxied
 * original URL, the second is the proxied URL with the host swapped to fallbackDomain, and the
 * third is the original URL directly. The first three count only when they return 2xx. Exceptions
 * and non-2xx responses (closed) move on to the next attempt. The fourth is the fallback-host URL
 * directly, returned whatever its status. Because proceed may run several times, this must be an
 * application interceptor.
 */
package app.imageproxy

import quaralio.QuaralioPreset
import quaralio.QuaralioUrlBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class ImageProxyFallbackInterceptor(
    private val proxyUrlFormatter: QuaralioUrlBuilder,
    private val fallbackDomain: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val preset = originalRequest.tag(QuaralioPreset::class.java) ?: error("Not ImageProxy request!")
        // The unproxied original URL, which the formatter wraps and which the third attempt
        // requests directly.
        val url = originalRequest.url.toString()
        val primaryRequest = originalRequest.newBuilder()
            .url(proxyUrlFormatter.format(url, preset).value.toHttpUrl())
            .build()

        val response = runCatching {
            chain.proceed(primaryRequest).successfulOrClosed()
        }.getOrNull()

        if (response != null) {
            return response
        }

        // Proxied request for the image on the fallback host
        val newImageProxyUrl = originalRequest.url.newBuilder()
            .host(fallbackDomain)
            .build()
        val fallbackPrimaryRequest = originalRequest.newBuilder()
            .url(proxyUrlFormatter.format(newImageProxyUrl.toString(), preset).value.toHttpUrl())
            .build()

        // A thrown exception and a closed non-2xx response both yield null here, so control falls
        // through to the direct attempts.
        runCatching {
            chain.proceed(fallbackPrimaryRequest).successfulOrClosed()
        }.getOrNull()?.let {
            return it
        }


        // Direct requests without the proxy: original host first, then the fallback host
        val secondaryResponse = runCatching {
            return@runCatching chain.proceed(originalRequest).successfulOrClosed()
        }.getOrNull()
        return if (secondaryResponse != null) {
            secondaryResponse
        } else {
            val finalRequest = originalRequest.newBuilder()
                .url(newImageProxyUrl)
                .build()

            // Not wrapped in runCatching, so this last attempt's exception or error status reaches
            // the caller.
            chain.proceed(finalRequest)
        }
    }
}

/** This response when it is 2xx; otherwise null, the response closed. */
internal fun Response.successfulOrClosed(): Response? = if (isSuccessful) this else { close(); null }
