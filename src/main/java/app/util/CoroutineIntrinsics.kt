package app.util

import app.listener.ListenerRegistry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object CoroutineIntrinsics : ListenerRegistry {
    @Suppress("UNCHECKED_CAST")
    fun createCoroutine(
        receiver: Continuation<Any?>,
        completion: Continuation<Any?>,
        block: Function2<Any?, Continuation<Any?>, Any?>,
    ): Continuation<Any?> {
        // The block builds its own continuation through the standard library's intrinsics.
        return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
    }

    // Returns the cached intercepted continuation, asking the context's interceptor once when there is none yet.
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

    /**
     * Invokes block directly on the calling thread with no dispatch, and returns whatever it
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    fun startUndispatched(
        block: Function2<Any?, Continuation<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation<Any?>,
    ): Any? = (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)

    override fun onComplete() {
    }

    /**
     * Always throws.
     */
    override fun onFailure() {
        throw NullPointerException()
    }
}
