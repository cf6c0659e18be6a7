/*
 * Sends the request unchanged. If that throws, or returns a non-2xx response (which is then
 * closed), it retries once with the host replaced by fallbackDomain. The retry's response or
 * exception goes to the caller as-is.
 */
package app.imageproxy

import okhttp3.Interceptor
import okhttp3.Response

internal class FallbackDomainInterceptor(private val fallbackDomain: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = runCatching {
            return@runCatching chain.proceed(request).successfulOrClosed()
        }.getOrNull()
        return if (response != null) {
            response
        } else {
            // Retry the same request against the fallback host
            val newUrl = request.url.newBuilder()
                .host(fallbackDomain)
                .build()
            val newRequest = request.newBuilder()
                .url(newUrl)
                .build()
            chain.proceed(newRequest)
        }
    }
}
