package app.util

import app.listener.ListenerRegistry
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineIntrinsics : ListenerRegistry {
    fun createCoroutine(
        receiver: Continuation<Any?>,
        completion: Continuation<Any?>,
        block: Function2<Any?, Continuation<Any?>, Any?>,
    ): Continuation<Any?> {
        // A block of type nu.a_2 builds its own continuation. Any other block is wrapped depending
        // on whether the context is EmptyCoroutineContext.
        if (block is nu.a_2) {
            return block.v(receiver, completion)
        }

        val context = completion.context
        if (context === EmptyCoroutineContext) {
            return mu.d_2(completion, receiver, block)
        }
        return mu.e_2(completion, context, block, receiver)
    }

    // Returns the cached intercepted continuation, asking the context's interceptor once when there is none yet.
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
        // Continuations that are not nu.d_2 are returned unchanged.
        val continuationImpl = continuation as? nu.d_2 ?: return continuation
        var intercepted = continuationImpl.c_4
        // The result is cached in c_4, so later calls return the same object. Without an
        // interceptor the continuation itself is cached.
        if (intercepted == null) {
            val interceptor = continuationImpl.context[ContinuationInterceptor]
            intercepted = if (interceptor != null) {
                interceptor.interceptContinuation(continuationImpl)
            } else {
                continuationImpl
            }
            continuationImpl.c_4 = intercepted
        }
        return intercepted
    }

    /**
     * Invokes block directly on the calling thread with no dispatch, and returns whatever it
     * returns.
     */
    fun startUndispatched(
        block: Function2<Any?, Continuation<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation<Any?>,
    ): Any? {
        val context = completion.context
        val continuation: nu.a_2 = if (context === EmptyCoroutineContext) {
            mu.f_2(completion)
        } else {
            mu.g_2(completion, context)
        }
        return block.invoke(receiver, continuation)
    }

    override fun onComplete() {
    }

    /**
     * Always throws, after calling g0.q1_2.j().
     */
    override fun onFailure() {
        g0.q1_2.j()
        throw NullPointerException()
    }
}
