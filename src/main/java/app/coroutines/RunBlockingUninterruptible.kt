package app.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs block to completion on this thread and keeps waiting when the wait is interrupted. Returns
 * the block's result or rethrows its exception.
 */
fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // Clear the interrupted flag of the current thread before blocking
    Thread.interrupted()
    return runBlocking(EmptyCoroutineContext) {
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val deferred = CompletableDeferred<T>()
        // Start the block right away on the outer event loop, outside of the blocking scope
        GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
            try {
                deferred.complete(block())
            } catch (cause: Throwable) {
                deferred.completeExceptionally(cause)
            }
        }
        // An interrupt aborts only the nested runBlocking. The block keeps running on the outer
        // loop, so the wait restarts.
        while (!deferred.isCompleted) {
            try {
                return@runBlocking runBlocking(dispatcher) { deferred.await() }
            } catch (e: InterruptedException) {
                // ignore and wait again
            }
        }
        // Throws the block's exception if it failed.
        deferred.getCompleted()
    }
}
