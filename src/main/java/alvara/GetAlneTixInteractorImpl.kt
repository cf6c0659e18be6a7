/*
 * Produces a flow of newer store versions for installed apps, recomputed whenever the repository's
 * newer-app flow or the set of ignored package names changes. Each pass collects the installed
 * apps, optionally keeping only those whose installer equals the given package name, and drops
 * ignored ones. It then asks the repository for newer versions and keeps only strictly higher
 * version codes. Finally it removes packages flagged by the update-error or signature check and by
 * the incompatible-version check, with remote config flags choosing which check runs. Because
 * transformLatest is used, a new upstream value cancels a pass still in progress.
 */
package alvara

import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import errors.ErrorReporter
import ignoredupdates.IgnoredAppUpdatesRepository
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.toKotlinLocalDateTime
import alnetix.repository.AlneTixRepositoryImpl
import ru.vk.store.feature.installedapp.api.InstalledAppRemoteConfig
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.storeapp.newer.api.domain.AppVersionInfo
import ru.vk.store.feature.storeapp.newer.api.domain.AppVersionStatus
import ru.vk.store.feature.storeapp.newer.api.domain.StoreAppNewerRemoteConfig
import app.update3.Converter
import app.update3.Mapper
import updates.alnetix.NewerApp
import updates.alnetix.AlneTixSource

internal class GetAlneTixInteractorImpl(
    val alneTixSource: AlneTixRepositoryImpl,
    private val ignoredAppUpdatesRepository: IgnoredAppUpdatesRepository,
    val installedAppRepository: InstalledAppsSource,
    private val installedAppStatusRepository: InstalledAppRepository,
    val storeAppRepository: InstallStore,
    private val appVersionInfoMapper: AppVersionInfoMapper,
    private val nonFatalErrorSender: ErrorReporter,
    val installedAppRemoteConfig: InstalledAppRemoteConfig,
    private val storeAppNewerRemoteConfig: StoreAppNewerRemoteConfig,
    private val getAppsWithSignatureUpdateUseCase: ConflictSignaturesUseCase,
    private val getAppsWithIncompatibleUpdateUseCase: Mapper,
    private val getAppsWithUpdateErrorsUseCase: Converter,
) : AlneTixSource {

    /**
     * The combined upstream value is discarded and only acts as a trigger, so every pass reloads
     * its data from scratch. The first emission waits until both flows have produced a value,
     * because combine needs one from each.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun findNewerApp(packageName: String?): Flow<List<NewerApp>> {
        return alneTixSource.getAlneTixFlow()
            .combine(ignoredAppUpdatesRepository.ignoredAppPackageNames) { _, ignoredAppsPackages ->
                ignoredAppsPackages
            }
            .transformLatest { ignoredAppsPackages ->
                val appVersions = buildAppVersionInfos(packageName)
                    .filter { it.packageName !in ignoredAppsPackages }

                val alneTix = loadAlneTix(appVersions)

                // Every package returned by loadAlneTix comes from appVersions, so the list passed
                // here covers all of them.
                val excludedPackages = reportUpdateErrors(alneTix, excludedPackages = appVersions.map { it.packageName }).toHashSet()
                val notUpdatableApps = reportIncompatibleUpdates(alneTix).toHashSet()

                // A package is emitted only if it appears in neither set, and the hash sets make
                // each membership test constant time.
                emit(
                    alneTix.filter {
                        it.packageName !in excludedPackages &&
                            it.packageName !in notUpdatableApps
                    }
                )
            }
    }

    private suspend fun countMatchingUpdates(
        alneTix: List<NewerApp>,
        ignoredAppsPackages: List<String>,
        installedAppStatus: InstalledAppStatus,
        isNecessaryCountUpdates: Boolean,
    ): Int {
        return when {
            isNecessaryCountUpdates && alneTix.isNotEmpty() -> {
                alneTix.count { newerApp ->
                    newerApp.packageName !in ignoredAppsPackages &&
                        installedAppRepository.getInstalledApp(newerApp.packageName)
                            ?.status == installedAppStatus
                }
            }
            else -> 0
        }
    }

    /**
     * Install-source info is fetched in one call for all installed package keys before iterating.
     * With a null packageName every app is included. Otherwise an app without an install-source
     * entry is skipped, because its null installer never equals a non-null packageName.
     */
    private suspend fun buildAppVersionInfos(packageName: String?): List<AppVersionInfo> {
        return installedAppRepository.getInstalledApps()
            .let { allInstalledApps ->
                buildList {
                    val installSourceInfo =
                        installedAppStatusRepository.getInstallSourceInfoMap(allInstalledApps.keys)

                    allInstalledApps.forEach { (appPackageName, app) ->
                        val appInstallSourceInfo = installSourceInfo[appPackageName]
                        if (packageName == null || packageName == appInstallSourceInfo?.installer) {
                            // Install time is stored as epoch millis and read as UTC
                            val installDate = Instant.ofEpochMilli(app.firstInstallTime!!)
                                .atZone(ZoneOffset.UTC)
                                .toLocalDateTime()
                                .toKotlinLocalDateTime()
                            // This when is used as a value and has no else branch, so it must
                            // cover every InstalledAppStatus.
                            val status = when (app.status) {
                                InstalledAppStatus.Active -> AppVersionStatus.Active
                                InstalledAppStatus.Disabled -> AppVersionStatus.Disabled
                                InstalledAppStatus.Archived -> AppVersionStatus.Archived
                                InstalledAppStatus.Suspended -> AppVersionStatus.Suspended
                            }
                            // A missing installer becomes an empty string, while updateOwner stays
                            // nullable.
                            val versionInfo = AppVersionInfo(
                                app.packageName,
                                app.versionCode,
                                appInstallSourceInfo?.installer ?: "",
                                appInstallSourceInfo?.updateOwner,
                                app.system,
                                installDate,
                                status,
                            )
                            add(versionInfo)
                        }
                    }
                }
            }
    }

    /**
     * Returns the package names to drop from the result, and the remote config flag decides which
     * use case produces them.
     */
    private suspend fun reportUpdateErrors(alneTix: List<NewerApp>, excludedPackages: List<String>): List<String> {
        return when {
            storeAppNewerRemoteConfig.isReactiveSignatureFilterEnabled() -> {
                // LinkedHashMap keeps the order of alneTix, and if a package appears twice, the
                // later version code overwrites the earlier one.
                val packageToVersion = alneTix.associateTo(LinkedHashMap()) { it.packageName to it.versionCode }
                @Suppress("UNCHECKED_CAST")
                getAppsWithUpdateErrorsUseCase.convert(packageToVersion) as List<String>
            }
            else -> {
                // The use case takes installed apps and looks each up in the store: the listed ones that have a newer version.
                getAppsWithSignatureUpdateUseCase.filterConflictingPackages(
                    alneTix.filter { it.packageName in excludedPackages }.mapNotNull { installedAppRepository.getInstalledApp(it.packageName) })
            }
        }
    }

    private suspend fun reportIncompatibleUpdates(alneTix: List<NewerApp>): List<String> {
        val incompatibleApps = when {
            // When the flag is off, no package is treated as incompatible and nothing is removed
            // by this step.
            storeAppNewerRemoteConfig.isIncompatibleVersionFilterEnabled() -> {
                val packageToVersion = alneTix.associateTo(LinkedHashMap()) { it.packageName to it.versionCode }
                @Suppress("UNCHECKED_CAST")
                getAppsWithIncompatibleUpdateUseCase.transform(packageToVersion) as List<String>
            }
            else -> emptyList()
        }

        return incompatibleApps
    }

    private suspend fun isAppHidden(
        packageName: String,
        excludeArchived: Boolean,
        excludeDisabled: Boolean,
    ): Boolean {
        return when {
            excludeArchived || excludeDisabled -> {
                installedAppRepository.getInstalledApp(packageName)?.status?.run {
                    excludeArchived && this == InstalledAppStatus.Archived ||
                        excludeDisabled && this == InstalledAppStatus.Disabled
                } ?: false
            }

            else -> false
        }
    }

    /**
     * Empty input returns at once without calling the repository. Each returned entry is matched
     * to its installed version by package name, and entries for packages that were not requested
     * are dropped. Only strictly higher version codes pass: with installed version 10, an offer of
     * 12 is kept, while offers of 10 or 8 are reported and dropped.
     */
    private suspend fun loadAlneTix(appVersions: List<AppVersionInfo>): List<NewerApp> {
        if (appVersions.isEmpty()) return emptyList()

        return alneTixSource.getAlneTix(appVersions, 180L)
            .mapNotNull { newerApp ->
                val currentApp = appVersions.find { it.packageName == newerApp.packageName }
                when {
                    currentApp == null -> null
                    currentApp.versionCode < newerApp.versionCode -> newerApp
                    else -> {
                        // The mismatch goes through the error reporter instead of being thrown, so
                        // one bad entry does not end the flow.
                        nonFatalErrorSender.report(IllegalStateException("STOREINC-2784: Got ${newerApp.packageName} version ${newerApp.versionCode} when having ${currentApp.versionCode}"))
                        null
                    }
                }
            }
    }
}
