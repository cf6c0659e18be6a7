/*
 * Casts ioHolder's stored component to EnqueueAutoUpdateInteractor and enqueues it. Any other type
 * throws ClassCastException.
 */
package app.di3

import autoupdate.EnqueueAutoUpdateInteractor

internal class InitOnIoThreads2Coroutine(private val appInitializers: AppInitializers) {
  suspend operator fun invoke() {
    val ioHolder = appInitializers.ioHolder
    (ioHolder.a as EnqueueAutoUpdateInteractor).enqueue()
  }
}
