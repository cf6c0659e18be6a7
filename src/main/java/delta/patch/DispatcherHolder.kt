/*
 * Holds one lazily built GDiffPatcher using the given coroutine dispatchers.
 */
package delta.patch

import coroutines.CoroutineDispatchers

internal class DispatcherHolder(private val dispatchers: CoroutineDispatchers) {
    val lazyPatcher = lazy {
        GDiffPatcher(dispatcher = dispatchers)
    }
}
