package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future
import java.util.concurrent.CompletableFuture

object FutureUtils {

    /**
     * Runs [block] in [scope] and gives its result as a [CompletableFuture], for callers that wait
     * on it with get().
     */
    @JvmStatic
    fun <T> launchFuture(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): CompletableFuture<T> =
        scope.future(block = block)
}
