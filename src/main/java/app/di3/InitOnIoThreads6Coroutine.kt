/*
 * Asks AppInitializers' RemoteConfigStateLogger to log its state once per call.
 */
package app.di3

internal class InitOnIoThreads6Coroutine(private val appInitializers: AppInitializers) {
  suspend operator fun invoke() {
    val remoteConfigStateLogger = appInitializers.remoteConfigStateLogger
    remoteConfigStateLogger.logState()
  }
}
