/*
 * Narrows newer apps to those that can be updated now and counts why the rest were held back. Apps
 * are first dropped when unsupported or excluded by status under two remote-config flags. The rest
 * are checked for signature conflicts with their installed copies and for incompatible updates,
 * and only apps in neither set are returned.
 */
package alvara

import updates.alnetix.NewerApp
import updates.alnetix.AlneTixToUpdate
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus

internal suspend fun GetAlneTixInteractorImpl.combineAlneTix(
    alneTix: List<NewerApp>,
    unsupportedPackageNames: List<String>,
): AlneTixToUpdate {
    val isExcludeArchivedEnabled = installedAppRemoteConfig.isExcludeArchivedEnabled()
    val isExcludeDisabledEnabled = installedAppRemoteConfig.isExcludeDisabledEnabled()
    val alneTixToUpdate = alneTix
        .filter { app ->
            app.packageName !in unsupportedPackageNames && !isExcludedByStatus(
                app.packageName,
                isExcludeArchivedEnabled,
                isExcludeDisabledEnabled
            )
        }

    // mapNotNull skips packages with no installed record, so this list can be shorter than
    // alneTixToUpdate.
    val installedApps = alneTixToUpdate.mapNotNull { installedAppRepository.getInstalledApp(it.packageName) }
    val appVersionUpdateFailed = getConflictSignaturePackages(alneTixToUpdate, installedApps).toSet()
    // Removing the conflict set keeps the counts disjoint: a package in both sets adds to
    // errorsCount only.
    val appUpdatesIncompatibleError = getIncompatibleUpdatePackages(alneTixToUpdate).toSet() - appVersionUpdateFailed
    val withErrors = appVersionUpdateFailed + appUpdatesIncompatibleError
    val appsThatHasNoErrors = alneTixToUpdate.filter { app -> app.packageName !in withErrors }

    // The unsupported count takes only names also present in alneTix, each once, because intersect
    // returns a set.
    return AlneTixToUpdate(
        alneTix = appsThatHasNoErrors,
        unsupportedAppsCount = unsupportedPackageNames.intersect(
            alneTix.map(
                NewerApp::packageName,
            ).toSet()
        ).size,
        disabledAppsCount = countByExcludedStatus(
            alneTix,
            unsupportedPackageNames,
            InstalledAppStatus.Disabled,
            isExcludeDisabledEnabled,
        ),
        archivedAppsCount = countByExcludedStatus(
            alneTix,
            unsupportedPackageNames,
            InstalledAppStatus.Archived,
            isExcludeArchivedEnabled,
        ),
        errorsCount = appVersionUpdateFailed.size,
        incompatiblesCount = appUpdatesIncompatibleError.size,
    )
}
