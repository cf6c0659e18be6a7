/*
 * Starts UpdateErrorCheckCoroutine on backgroundLoader as a child of the given scope and returns
 * without waiting. Cancelling that scope also cancels the check.
 */
package app.di3

import app.update.observer.UpdateErrorCheckCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InitOnIoThreads5Coroutine(private val appInitializers: AppInitializers) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val backgroundLoader = appInitializers.backgroundLoader
    scope.launch { UpdateErrorCheckCoroutine(backgroundLoader, scope)() }
  }
}
