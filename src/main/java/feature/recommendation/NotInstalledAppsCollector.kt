/*
 * For each list of installed apps it receives, this fetches a showcase page, removes apps whose
 * package is installed and emits the remainder downstream. If fewer than SHOWCASE_LIMIT remain, it
 * fetches again with a larger page size and emits only that second result.
 */
package feature.recommendation

import app.install.paths.InstalledApp
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import kotlinx.coroutines.flow.FlowCollector

class NotInstalledAppsCollector<T>(
    private val upstream: FlowCollector<List<StoreApp>>,
    private val filter: NotInstalledAppsFilter,
) : FlowCollector<List<InstalledApp>> {
    override suspend fun emit(value: List<InstalledApp>) {
        // The incoming list holds the installed apps, as InstalledAppsSource.get() emits them.
        val installedApps = value.map { it.packageName }
        val firstPage = filter.showcaseRepository.fetch(null, 20).elements
        val apps = filter.filterNotInstalled(
            apps = filter.storeAppRepository.removeInstalls(firstPage, true),
            installedApps = installedApps
        )
        if (apps.size < SHOWCASE_LIMIT) {
            // With 15 apps left, the limit is 20 * 2 - 15 = 25. The second fetch also starts at a
            // null token, so it covers the first page again.
            val limit = SHOWCASE_LIMIT * 2 - apps.size
            val secondPage = filter.showcaseRepository.fetch(null, limit).elements
            val remainingApps = filter.filterNotInstalled(
                apps = filter.storeAppRepository.removeInstalls(secondPage, true),
                installedApps = installedApps
            )
            upstream.emit(remainingApps)
        } else {
            upstream.emit(apps)
        }
    }
}
