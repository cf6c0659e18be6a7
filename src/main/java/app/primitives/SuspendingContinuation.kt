/*
 * Acts as both a ContinuationWrapper and a Continuation with an empty coroutine context. resume
 * records the given value and the continuation to complete later. resumeWith stores the delivered
 * result and drops that continuation reference. The fields are public and mutable, so callers read
 * v and result directly.
 */
package app.primitives

import app.coroutines.Continuation
import app.coroutines.CoroutineContext
import app.coroutines.EmptyCoroutineContext
import app.coroutines.internal.BaseContinuation
import app.coroutines.internal.SuspendBlock
import app.coroutines.intrinsics.CoroutineSingletons

internal class SuspendingContinuation<V, R> : ContinuationWrapper<V, R>(), Continuation<R> {
    var block: SuspendBlock? = null
    var v: V? = null
    var completion: Continuation<Any?>? = null
    var result: Any? = null

    override fun resume(value: V, k: BaseContinuation) {
        this.completion = k
        this.v = value
        val result = CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Any?) {
        this.completion = null
        this.result = result
    }
}
