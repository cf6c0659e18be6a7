/*
 * Passes a future's outcome to a suspended coroutine: a cancelled future cancels the continuation,
 * otherwise the continuation resumes with the value read uninterruptibly.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume

class FutureCompletionRunnable<T>(
    private val future: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>
) : Runnable {

    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
        } else {
            try {
                continuation.resume(Uninterruptibles.getUninterruptibly(future))
            } catch (exception: ExecutionException) {
                // Resumes with the cause, not the wrapping ExecutionException; a null cause makes
                // this line throw NullPointerException.
                continuation.resumeWith(Result.failure(exception.cause!!))
            }
        }
    }
}
