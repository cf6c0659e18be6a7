/*
 * Runs the rollout bridge built in AppInitializers once per invocation.
 */
package app.di3

internal class InitOnIoThreads7Coroutine(private val appInitializers: AppInitializers) {
  suspend operator fun invoke() {
    val rollout = appInitializers.rollout
    rollout.invoke()
  }
}
