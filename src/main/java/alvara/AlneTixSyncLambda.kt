/*
 * Refreshes store app records for one package under a single top-level mutex, so concurrent
 * refreshes run one at a time. Outdated version infos are selected, and each matching store app is
 * rewritten with storeAppUpdater.
 */
package alvara

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock

private val refreshMutex = Mutex()

internal suspend fun GetAlneTixInteractorImpl.refreshAlneTix(packageName: String) {
    refreshMutex.withLock {
        // Always set, so the last refresh time is never consulted.
        val hasChecked = true
        if (!hasChecked) {
            val lastRefresh = alneTixSource.cacheExpiredAtFlow.value
            if (lastRefresh != null && Clock.System.now() < lastRefresh) return
        }
        val appVersionInfos = getAppVersionInfoList(packageName)
        val updates = filterOutdatedAppUpdates(appVersionInfos)

        updates.forEach { storeAppRepository.update(it.packageName, storeAppUpdater(it)) }
    }
}
