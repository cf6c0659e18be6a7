/*
 * Holds the suspension state of RealImageLoader.execute, with fields for values the loader may
 * keep across a suspension. When resumed, it saves the result and calls execute again with itself,
 * so the loader can continue from the recorded label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.imageloading

import android.graphics.Bitmap
import app.imageloading.request.ImageRequest
import coil.viewtarget.RequestDelegate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExecuteMainContinuation(
        val imageLoader: RealImageLoader,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var requestDelegate: RequestDelegate? = null
    
    var request: ImageRequest? = null
    
    var bitmap: Bitmap? = null
    
    var result: Any? = null
    
    var loader: RealImageLoader? = null
    
    var options: BlurResultRunnable? = null
    
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        // This stores the whole Result wrapper, not an unwrapped value.
        this.result = result
        // Flags the continuation as resumed before re-entering the loader
        this.label = this.label or Int.MIN_VALUE
        return RealImageLoader.execute(imageLoader, null, 0, this)
    }
}
