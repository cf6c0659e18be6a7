/*
 * Keeps three untyped references filled by one of two constructors, and invoke forwards a package
 * name to the first reference as a StringResolver.
 */
package app.uninstall2

import analytics.events.AnalyticsReporter
import app.installer.api.BaseRemoteConfig
import app.permission.data.InstallationSnapshotRepository
import app.permission.request.ScreenAnalytics
import app.uninstall.StringResolver
import app.uninstall.UninstallFlow
import app.util.CoroutineDispatchers
import availability.Availability
import ru.vk.store.feature.permission.impl.domain.PermissionRemoteConfig

/**
 * Хранит три зависимости; какие именно — определяет вызванный конструктор.
 */
class UninstallDeps {
    /**
     * first and third are typed Any, so readers must cast them. second is nullable because the
     * internal constructor accepts a nullable remoteConfig.
     */
    val first: Any
    val second: Any?
    val third: Any

    /**
     * Stores the StringResolver in first, the UninstallFlow in second and the AnalyticsReporter in
     * third.
     */
    constructor(
        deviceAppsUninstallRepository: StringResolver,
        uninstallingRepository: UninstallFlow,
        analyticsSender: AnalyticsReporter,
    ) {
        first = deviceAppsUninstallRepository
        second = uninstallingRepository
        third = analyticsSender
    }

    internal constructor(
        permissionRepository: Availability,
        remoteConfig: BaseRemoteConfig?,
        config: PermissionRemoteConfig?,
        snapshotRepository: InstallationSnapshotRepository,
        screenAnalytics: ScreenAnalytics?,
        dispatchers: CoroutineDispatchers,
    ) {
        // Only permissionRepository, remoteConfig and dispatchers are kept; config,
        // snapshotRepository and screenAnalytics are not stored.
        first = permissionRepository
        second = remoteConfig
        third = dispatchers
    }

    /** The details screen's uninstall (first constructor): hands packageName to the system uninstaller. */
    operator fun invoke(packageName: String) {
        (first as StringResolver).uninstall(packageName)
    }
}
