package installedapp.data

import app.coroutine.CoroutineDispatchers
import app.install.paths.InstalledApp
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Mutex-protected cache of installed [InstalledApp] metadata.
 *
 * Package changes are emitted to [events] and applied to the cache while
 * [installedAppsFlow] is collected. All map reads and writes are guarded by [mutex].
 */
class InstalledAppRepositoryImpl(
  private val dataSource: InstalledAppDataSource,
  private val dispatchers: CoroutineDispatchers,
  private val scope: CoroutineScope,
) {
  /**
   * Mutex is not reentrant, so code holding it must not call refreshCacheIfNeeded or
   * updatePackage.
   */
  internal val mutex = Mutex()
  internal val installedApps = HashMap<String, InstalledApp>()

  /**
   * No replay or buffer, so events emitted while nothing collects installedAppsFlow are dropped.
   */
  private val events = MutableSharedFlow<PackageChange>()

  /**
   * Cold flow: each collector applies every event to the shared cache itself.
   */
  private val installedAppsFlow: Flow<Map<String, InstalledApp>> =
    NonEmptyCacheFlow(
      MappedCacheFlow(events.onSubscription { emit(PackageChange.Idle()) }, this),
    )

  /** Returns the non-empty snapshots of the installed app cache and requests a refresh. */
  fun get(): Flow<Map<String, InstalledApp>> {
    scope.launch { events.emit(PackageChange.Idle()) }
    return installedAppsFlow
  }

  /**
   * Returns the [InstalledApp] for the given [packageName], or `null` if not
   * installed.
   *
   * Afterwards compares the result with the cached entry in the background and
   * emits a [PackageChange.Add], [PackageChange.Remove], or [PackageChange.Replace]
   * event when they differ.
   */
  suspend fun get(packageName: String): InstalledApp? =
    withContext(dispatchers.io()) {
      val freshApp = dataSource.getInstalledApp(packageName)
      // Not awaited, so the caller gets freshApp before any cache update.
      scope.launch {
        val cachedApp = mutex.withLock { installedApps[packageName] }
        val diff =
          when {
            freshApp != null && cachedApp == null -> PackageChange.Add(packageName)
            freshApp == null && cachedApp != null -> PackageChange.Remove(packageName)
            freshApp != null &&
              freshApp != cachedApp -> {
              AppLogger.log(
                "STOREINC-2784: Cached installedAppVersion changed " +
                  "by single get $packageName " +
                  "actualVersion $freshApp cachedVersion $cachedApp",
              )
              PackageChange.Replace(packageName, freshApp.versionCode)
            }
            else -> null
          }
        // Handlers re-read the data source, so the cache takes the state at handling time, not
        // freshApp.
        diff?.let { events.emit(it) }
      }
      freshApp
    }

  /** Returns all installed apps, loading them first if the cache is empty. */
  suspend fun getAll(): Map<String, InstalledApp> {
    refreshCacheIfNeeded()
    return mutex.withLock { HashMap(installedApps) }
  }

  /** Loads all installed apps into the cache when it is empty. */
  suspend fun refreshCacheIfNeeded() {
    mutex.withLock {
      // Check and reload share one lock, so concurrent callers load the list only once.
      if (installedApps.isEmpty()) updateApps()
    }
  }

  /** Reloads all installed apps into the cache. Callers must hold [mutex]. */
  suspend fun updateApps() {
    val apps = dataSource.getAll()
    installedApps.clear()
    installedApps.putAll(apps)
  }

  /** Refreshes the cached entry for [packageName], removing it when the app is not installed. */
  internal suspend fun updatePackage(packageName: String) {
    mutex.withLock {
      // Fetched inside the lock so a concurrent Remove or reload cannot interleave with this
      // write.
      val currentApp = dataSource.getInstalledApp(packageName)
      if (currentApp == null) {
        installedApps.remove(packageName)
      } else {
        installedApps[packageName] = currentApp
      }
    }
  }
}
