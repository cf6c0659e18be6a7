/*
 * Applies each PackageChange to the repository's cache, then emits a copy. Idle and Initial load
 * the cache only when it is empty, Add and Replace re-query one package, and Remove drops the
 * entry without a query.
 */
package installedapp.data

import app.install.paths.InstalledApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Flow that dispatches [PackageChange] commands to the repository's mutex-
 * protected cache and emits the snapshot after each change.
 */
class MappedCacheFlow(
  private val source: Flow<PackageChange>,
  private val repository: InstalledAppRepositoryImpl,
) : Flow<Map<String, InstalledApp>> {
  override suspend fun collect(collector: FlowCollector<Map<String, InstalledApp>>) {
    source.collect { change ->
      when (change) {
        is PackageChange.Initial,
        is PackageChange.Idle -> repository.refreshCacheIfNeeded()
        is PackageChange.Add -> repository.updatePackage(change.packageName)
        is PackageChange.Replace -> repository.updatePackage(change.packageName)
        is PackageChange.Remove -> repository.mutex.withLock { repository.installedApps.remove(change.packageName) }
      }
      // Copies under the lock and releases it before emitting, so a slow collector neither blocks
      // cache writers nor sees later mutations.
      val snapshot = repository.mutex.withLock { repository.installedApps.toMap() }
      collector.emit(snapshot)
    }
  }
}
