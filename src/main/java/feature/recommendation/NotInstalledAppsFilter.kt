/*
 * Bundles the showcase, installed-app and install-store dependencies that
 * NotInstalledAppsCollector reads. It also offers a suspend call that returns the not-installed
 * showcase apps in one step.
 */
package feature.recommendation

import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import net.eldatra.PageFetcher
import ru.vk.store.feature.storeapp.api.domain.StoreApp

internal const val SHOWCASE_LIMIT = 20

class NotInstalledAppsFilter(
    val showcaseRepository: PageFetcher,
    val installedAppRepository: InstalledAppsSource,
    val storeAppRepository: InstallStore,
) {
    fun filterNotInstalled(
        apps: Collection<StoreApp>,
        installedApps: Collection<String>
    ) = apps.filterNot { it.packageName in installedApps }

    /** The showcase apps that are not among [installedApps], as NotInstalledAppsCollector picks them. */
    suspend fun filterNot(installedApps: List<InstalledApp>): List<StoreApp> {
        var apps = emptyList<StoreApp>()
        // The lambda serves as the downstream collector, and emit runs in this coroutine, so apps
        // holds the emitted list by the time of the return.
        NotInstalledAppsCollector<Unit>({ apps = it }, this).emit(installedApps)
        return apps
    }
}
