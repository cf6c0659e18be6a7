/*
 * A suspend lambda that builds an interceptor chain starting at index 0 over the loader's
 * interceptors for one request. It returns whatever proceeding through that chain yields.
 */
package app.imageloading

import android.graphics.Bitmap
import app.imageloading.intercept.RealInterceptorChain
import app.imageloading.request.ImageRequest
import app.imageloading.size.Size2
import kotlinx.coroutines.CoroutineScope

class ExecuteMainResultCoroutine(
        val request: ImageRequest,
        val loader: RealImageLoader,
        val sizeResolver: Size2,
        val options: BlurResultRunnable,
        val bitmap: Bitmap?
) : suspend (CoroutineScope) -> Any? {
    
    override suspend fun invoke(p1: CoroutineScope): Any?
    {
        // The final flag is true only when a bitmap was passed in.
        val chain: RealInterceptorChain =
                RealInterceptorChain(request, loader.interceptors,
                        0, request, sizeResolver, options,
                        bitmap != null)
        return chain.proceed(request)
    }
}
