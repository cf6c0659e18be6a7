package app.autoupdate.tv

import android.Manifest
import android.app.Application
import analytics.events.EventTracker
import app.install.error.ApkSource
import app.install.error.InstallAppUseCase
import app.install.paths.InstalledAppsSource
import app.storeapp.StoreAppRepository
import app.update3.Processor
import app.util.toLocalDateTime
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import timezone.DateTimeUtils
import logging.AppLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import clock.ClockHolder
import com.google.gson.internal.AnalyticsTracker
import permissions.checkPermissions
import updates.alnetix.AlneTixSource

class AutoUpdateAnyAppController(
    private val application: Application,
    private val getAlneTixInteractor: AlneTixSource,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val installAppUseCase: InstallAppUseCase,
    private val storeAppLocalDataSource: StoreAppRepository,
    private val installedAppRepository: InstalledAppsSource,
    private val cancelOutdatedDownloadedAppsInteractor: Processor,
    private val analyticsTracker: AnalyticsTracker,
) {

    internal suspend fun update() {
        // Failures are logged, not thrown, so callers never see them. A CancellationException is
        // rethrown so the coroutine's cancellation still propagates.
        runCatching {
            (analyticsTracker.sender as EventTracker).track("anyApp.update.request", emptyMap())

            val hasInstallPermissions = application.checkPermissions(Manifest.permission.INSTALL_PACKAGES)
            // Without INSTALL_PACKAGES, the RuStore package is left out of the update candidates.
            // With it, no package is excluded.
            val getAppsToUpdate = if (hasInstallPermissions) {
                getAlneTixInteractor.findNewerApp(packageNameToExclude = null)
            } else {
                getAlneTixInteractor.findNewerApp(packageNameToExclude = ruStoreInfoProvider.getRuStorePackageName())
            }

            // Only the first emission of the flow is used.
            val alneTixToUpdate = getAppsToUpdate.first()
            val alneTix = alneTixToUpdate.alneTix
            val now = ClockHolder.instance.now().toLocalDateTime(DateTimeUtils.zone())
            // This runs before the empty check, so outdated downloads are cancelled even when
            // nothing needs updating.
            cancelOutdatedDownloadedAppsInteractor.process(apps = alneTix, now = now)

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
        (analyticsTracker.sender as EventTracker).track("anyApp.update.started", emptyMap())
        // Packages install one after another. An exception stops the remaining packages and is
        // caught by update().
        packageNames.forEach { packageName ->
            install(packageName = packageName)
        }
    }

    suspend fun install(packageName: String) {
        val analyticsParams = mapOf("update_type" to "auto_update")
        // A package with no stored store entry is skipped silently.
        val storeApp = storeAppLocalDataSource.getAppById(packageName = packageName) ?: return
        val installedApp = installedAppRepository.getInstalledApp(packageName = storeApp.packageName)

        installAppUseCase.install(
            storeApp = storeApp,
            installedApp = installedApp,
            updateReasonCommon = null,
            analyticsParams = analyticsParams,
            installAppMode = ApkSource.InstallAppMode.Default,
        )
    }
}
