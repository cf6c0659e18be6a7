/*
 * Rewrites each request tagged with a QuaralioPreset to the proxy URL, built by the formatter from
 * the original URL and the preset. It then proceeds once with no retry or status check.
 */
package app.imageproxy

import quaralio.QuaralioPreset
import quaralio.QuaralioUrlBuilder
import okhttp3.Interceptor
import okhttp3.Response

internal class ImageProxyInterceptor(private val proxyUrlFormatter: QuaralioUrlBuilder) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url.toString()
        // Requests without an QuaralioPreset tag fail with IllegalStateException before any
        // network call.
        val preset = originalRequest.tag(QuaralioPreset::class.java) ?: error("Not ImageProxy request!")
        val newUrl = proxyUrlFormatter.format(originalUrl, preset).value
        val requestBuilder = originalRequest.newBuilder()
        // Request.Builder.url(String) throws IllegalArgumentException if the formatted value is
        // not a valid http or https URL.
        requestBuilder.url(newUrl)
        return chain.proceed(requestBuilder.build())
    }
}
