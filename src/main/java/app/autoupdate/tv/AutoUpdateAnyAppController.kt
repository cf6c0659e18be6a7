/*
 * Finds apps with newer versions and queues them for installation. update() logs a request event
 * and chooses a search scope based on whether the app holds INSTALL_PACKAGES. It then takes the
 * first list the source emits and passes that list, with the current local time, to the processor.
 * Finally it hands the package names to updateApps, which enqueues each one through install.
 * Failures in update() are logged, except cancellation, which is rethrown.
 */
package app.autoupdate.tv

import android.Manifest
import android.app.Application
import app.tv.menu.Analytics.EventTracker
import app.install.error.ApkSource
import app.install.error.InstallAppUseCase
import app.install.paths.InstalledAppsSource
import app.storeapp.StoreAppRepository
import app.update3.Processor
import kotlinx.datetime.toLocalDateTime
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import kotlinx.datetime.TimeZone
import logging.AppLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import app.time.ClockHolder
import app.tv.menu.Analytics
import app.permission.hasPermission
import updates.alnetix.AlneTixSource

class AutoUpdateAnyAppController(
    private val application: Application,
    private val getAlneTixInteractor: AlneTixSource,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val installAppUseCase: InstallAppUseCase,
    private val storeAppLocalDataSource: StoreAppRepository,
    private val installedAppRepository: InstalledAppsSource,
    private val cancelOutdatedDownloadedAppsInteractor: Processor,
    private val analyticsTracker: Analytics,
) {

    /**
     * runCatching catches every exception from the steps below. CancellationException is rethrown
     * in onFailure so that coroutine cancellation still reaches the caller.
     */
    internal suspend fun update() {
        runCatching {
            (analyticsTracker.eventTracker as EventTracker).track("anyApp.update.request", emptyMap())

            val hasInstallPermissions = application.hasPermission(Manifest.permission.INSTALL_PACKAGES)
            // With the install permission, the search gets no package name. Without it, the search
            // gets only the RuStore package name.
            val getAppsToUpdate = if (hasInstallPermissions) {
                getAlneTixInteractor.findNewerApp(packageName = null)
            } else {
                getAlneTixInteractor.findNewerApp(packageName = ruStoreInfoProvider.getRuStorePackageName())
            }

            // first() suspends until the flow emits, then keeps only that first list. An empty
            // flow throws, and onFailure logs the error.
            val alneTixToUpdate = getAppsToUpdate.first()
            val alneTix = alneTixToUpdate
            val now = ClockHolder.now().toLocalDateTime(TimeZone.currentSystemDefault())
            // This runs before the empty check, so the processor also gets the list when it is
            // empty.
            cancelOutdatedDownloadedAppsInteractor.process(packages = alneTix, platform = now)

            if (alneTix.isEmpty()) {
                AppLogger.info("No apps to update")
            } else {
                AppLogger.info("Apps to update: ${alneTix.map { it.packageName }.joinToString()}")

                val packageNames = ArrayList(alneTix.map { it.packageName })
                updateApps(packageNames)
            }
        }
            .onFailure { if (it is CancellationException) throw it else AppLogger.error(it) }
    }

    suspend fun updateApps(packageNames: ArrayList<String>) {
        (analyticsTracker.eventTracker as EventTracker).track("anyApp.update.started", emptyMap())
        // Installs are enqueued one after another. If one throws, the remaining packages are
        // skipped.
        packageNames.forEach { packageName ->
            install(packageName = packageName)
        }
    }

    suspend fun install(packageName: String) {
        val analyticsParams = mapOf("update_type" to "auto_update")
        // A package that the store repository cannot find is skipped without any log or event.
        val storeApp = storeAppLocalDataSource.getAppById(id = packageName) ?: return
        val installedApp = installedAppRepository.getInstalledApp(packageName = storeApp.packageName)

        installAppUseCase.enqueue(
            app = storeApp,
            installedApp = installedApp,
            screenPointAnalytics = null,
            analyticsParamsRequest = analyticsParams,
            apkSourceRequest = ApkSource.InstallAppMode.Default,
        )
    }
}
