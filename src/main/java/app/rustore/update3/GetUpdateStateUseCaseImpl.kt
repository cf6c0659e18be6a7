/*
 * Decides whether the running app must be force-updated by comparing its version code with the
 * loaded update info. It sends an analytics event when the force-update screen is due.
 */
package app.rustore.update3

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import rustore.update.process.UpdateAnalyticsHolder
import rustoreupdate.ProcessSaveDownloadedApkUseCase
import update.UpdateAvailability
import update.UpdateFetcher
import update.UpdateRepository

internal class GetUpdateStateUseCaseImpl(
    private val ruStoreVersionInfoRepository: UpdateRepository,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val ruStoreUpdateAnalytics: UpdateAnalyticsHolder,
    processSaveDownloadedApkUseCase: ProcessSaveDownloadedApkUseCase
) : UpdateFetcher {

    override suspend fun fetch(): UpdateAvailability {
        // A failed load is treated like missing info and gives NoUpdate.
        val ruStoreUpdateInfo = ruStoreVersionInfoRepository.loadUpdateInfo().getOrNull()

        return if (ruStoreUpdateInfo != null) {
            val appVersionCode = ruStoreInfoProvider.versionCode
            // Example: a forceUpdateVersion of 120 against an installed 110 requires a force
            // update, but 110 against 110 does not, since the comparison is strict; the result
            // carries inAppUpdateVersion.
            val (forceUpdateRequired, releaseVersionCode) = ruStoreUpdateInfo.let {
                (it.forceUpdateVersion > appVersionCode) to it.inAppUpdateVersion
            }

            when {
                forceUpdateRequired -> {
                    ruStoreUpdateAnalytics.analyticsSender.send("forceUpdateScreen", emptyMap())
                    UpdateAvailability.ForceUpdate(releaseVersionCode)
                }
                else -> UpdateAvailability.NoUpdate
            }
        } else {
            UpdateAvailability.NoUpdate
        }
    }
}
