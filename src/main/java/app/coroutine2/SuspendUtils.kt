/*
 * Calls a suspending block on the current continuation without dispatching, inside a context
 * updated with the given state. The value returned by the update goes to restoreContext in the
 * finally step, so restoration runs whether the block returns, suspends or throws.
 */
package app.coroutine2

import app.continuation.SpecWrapper
import app.session.RecreateOutdatedSessionContinuation
import app.util.CoroutineIntrinsics
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs the block in the given context without dispatching, restoring the context state afterwards.
@Suppress("UNCHECKED_CAST")
internal suspend fun runSuspendingWith(
    context: CoroutineContext,
    value: Any?,
    contextState: Any?,
    block: (suspend (Any?) -> Any?)?
): Any? {
    val nstContext = RecreateOutdatedSessionContinuation.updateContext(context, contextState)
    return try {
        // A plain value from the lambda becomes the result at once, while COROUTINE_SUSPENDED
        // suspends the caller until the continuation is resumed.
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val wrapper = SpecWrapper(continuation, context)
            when (block) {
                null -> CoroutineIntrinsics.startUndispatched(null, value, wrapper)
                else -> (block as Function2<Any?, Any?, Any?>).invoke(value, wrapper)
            }
        }
    } finally {
        RecreateOutdatedSessionContinuation.restoreContext(context, nstContext)
    }
}
