/*
 * A coroutine context element registered under the CoroutineExceptionHandler key. Its
 * handleException body does nothing with the exceptions it receives.
 */
package app.imageloading

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

 class ImageLoaderExceptionHandler(val loader: RealImageLoader) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
    
    override fun handleException(context: CoroutineContext, exception: Throwable)
    {
    }
}
