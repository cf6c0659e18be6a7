/*
 * Builds a RetryingImageLoader around a client for the given v_2. A builder from g_2.a_2 on the
 * stored context gets the verbose flag, a value from hu.g_2 and a collection made by b_2.a_2 with
 * extraInterceptorFactory added before c() builds it. Then b() produces the client the loader
 * wraps.
 */
package app.proxy.client

import android.content.Context
import app.image.RetryingImageLoader
import app.imageproxy.ImageProxyInterceptor
import app.navigation3.ScreenFactory
import app.imageloading.b_2
import app.imageloading.g_2
import r8.p_2
import wy.v_2

public class HttpClientProvider(
    private val fallbackInterceptorFactory: ProxyUrlHolder,
    private val proxyInterceptor: ImageProxyInterceptor,
    private val externalClientFactory: ScreenFactory,
    private val verbose: Boolean,
    private val extraInterceptorFactory: p_2.a_2,
    private val context: Context
) {
    public fun createClient(
        httpClientProvider: v_2
    ): RetryingImageLoader {
        val client = g_2.a_2(context).apply {
            a(verbose)
            d = hu.g_2(httpClientProvider)
            e = b_2.a_2().apply {
                e.add(extraInterceptorFactory)
            }.c()
        }.b()
        return RetryingImageLoader(context, client)
    }
}
