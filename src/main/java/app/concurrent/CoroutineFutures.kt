package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume

/**
 * Provides utilities to run coroutines as [ListenableFuture]s
 */
object CoroutineFutures {

    /** The context of the continuation that completes a [CoroutineFuture]. */
    val dispatcher: CoroutineContext = Dispatchers.Unconfined

    /** The scope in which the coroutines are started; its context is [Dispatchers.Main]. */
    val directScope: CoroutineScope = DirectContextScope(Dispatchers.Main)

    /**
     * Starts [block] in [directScope] and returns a [ListenableFuture] that will be completed
     * with its result.
     *
     * @param context the context of the coroutine to launch
     * @param undispatched whether to start the coroutine undispatched
     * @param block the coroutine code
     */
    fun <T> asFuture(
        context: CoroutineContext,
        undispatched: Boolean,
        block: suspend CoroutineScope.() -> T
    ): CoroutineFuture<T> {
        // UNDISPATCHED runs block on the calling thread until its first suspension.
        val start = if (undispatched) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT
        // directScope carries no Job, so the deferred has no parent unless context supplies one.
        val job = directScope.async(context, start, block)
        val future = CoroutineFuture(job)
        // Awaits the job in a coroutine whose completion is the future
        (job::await).createCoroutine(future).resume(Unit)
        return future
    }

    /** A scope with a fixed context. */
    private class DirectContextScope(
        override val coroutineContext: CoroutineContext
    ) : CoroutineScope

    /**
     * The implementation of the future to await on the job.
     */
    class CoroutineFuture<T>(
        /** The job of this future; it is cancelled on [cancel]. */
        val job: Deferred<T>
    ) : ListenableFuture<T>, Continuation<T> {

        /**
         * Because this is Unconfined, resumeWith runs on whichever thread finishes the job.
         */
        override val context: CoroutineContext
            get() = dispatcher

        /** An internal future that will be completed on the coroutine's completion. */
        private val settable = SettableListenableFuture<T>()

        /**
         * Listeners fire only once resumeWith or cancel completes the internal future.
         */
        override fun addListener(listener: Runnable, executor: Executor) =
            settable.addListener(listener, executor)

        /** Sets future's completion according to the coroutine execution status. */
        @Suppress("UNCHECKED_CAST")
        override fun resumeWith(result: Result<T>) {
            // A null exception means success, so getOrNull holds the value, which may be null for
            // a nullable T. A CancellationException maps to cancellation, not failure, so
            // isCancelled reports true.
            when (val exception = result.exceptionOrNull()) {
                null -> settable.set(result.getOrNull() as T)
                is CancellationException -> settable.cancel(false)
                else -> settable.setException(exception)
            }
        }

        /** Cancels the internal future and the coroutine's job. */
        override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
            settable.cancel(mayInterruptIfRunning)
                .also { cancelled ->
                    if (cancelled) {
                        // The job is cancelled only when this call actually cancelled the future,
                        // not when it had already completed.
                        job.cancel()
                    }
                }

        override fun get(): T = settable.get()

        override fun get(time: Long, unit: TimeUnit): T = settable.get(time, unit)

        /**
         * Cancellation is read from the stored value type, which resumeWith and cancel both set.
         */
        override fun isCancelled(): Boolean = settable.value is AbstractListenableFuture.Cancellation

        override fun isDone(): Boolean = settable.isDone
    }
}
