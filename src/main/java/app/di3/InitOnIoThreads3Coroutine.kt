/*
 * Runs load() on the AppsLoader that AppInitializers holds as storageMigrator.
 */
package app.di3

internal class InitOnIoThreads3Coroutine(private val appInitializers: AppInitializers) {
  suspend operator fun invoke() {
    val storageMigrator = appInitializers.storageMigrator
    storageMigrator.load()
  }
}
