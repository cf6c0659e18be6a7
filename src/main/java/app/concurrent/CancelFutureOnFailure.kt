/*
 * When invoked with any error, cancels the future without interrupting it; the error is ignored.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture

class CancelFutureOnFailure(
    private val future: ListenableFuture<*>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        future.cancel(/* mayInterruptIfRunning = */ false)
    }
}
