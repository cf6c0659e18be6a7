/*
 * Starts a silent update when the loaded update info offers a newer in-app version than the
 * installed one, and reports the APK size.
 */
package app.rustore.update3

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import update.UpdateListener
import update.UpdateRepository

internal class SilentUpdateRuStoreInteractor(
    private val ruStoreVersionInfoRepository: UpdateRepository,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val updateRuStoreUseCase: UpdateListener
) {

    suspend fun runSilentUpdate(updateType: UpdateType): DownloadStartResult {
        val ruStoreUpdateInfo = ruStoreVersionInfoRepository.loadUpdateInfo().getOrNull()

        // Example: an installed 110 with an inAppUpdateVersion of 110 gives NotStarted, while 111
        // starts the update; a failed load also gives NotStarted.
        return if (ruStoreUpdateInfo == null || ruStoreUpdateInfo.inAppUpdateVersion <= ruStoreInfoProvider.versionCode) {
            DownloadStartResult.NotStarted
        } else {
            updateRuStoreUseCase.onUpdate(ruStoreUpdateInfo, updateType)
            DownloadStartResult.Started(ruStoreUpdateInfo.apkSize)
        }
    }
}
