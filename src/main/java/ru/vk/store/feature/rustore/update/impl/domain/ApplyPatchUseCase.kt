/*
 * Starts applying a patch to the installed RuStore APK and turns the resulting patch states into
 * follow-up update actions and analytics events. applyPatch reports the start and checks storage.
 * It then enqueues the patch work under a fresh UUID and collects its state flow in the caller's
 * sideEffectScope. Each collected state goes through handlePatchState, which queues an install on
 * success and routes failure or cancellation to sendPatchError. sendPatchError both queues a
 * ProcessPatchingError action and reports a rustoreUpdate.error event, so each failure path
 * produces both.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.download2.DownloadStorage
import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.UuidFactory
import app.rustore.update3.AnalyticsData
import app.rustore.update3.GetInitialInstallerTypeUseCase
import app.rustore.update.StartPatchLambda
import kotlinx.coroutines.flow.transformWhile
import app.rustore.update3.PatchInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.feature.rustore.update.impl.data.PatchWorkRepository
import rustore.update.process.UpdateAnalyticsReporter

internal class ApplyPatchUseCase(
    private val applyPatchRepository: PatchWorkRepository,
    private val analyticsSender: UpdateAnalyticsReporter,
    private val updateRequestRepository: InstallRequestQueue,
    private val getInitialInstallerTypeUseCase: GetInitialInstallerTypeUseCase,
    private val clock: DownloadStorage,
    private val apkRepository: RuStoreApkRepository,
    private val uuidProvider: UuidFactory
) {

    /**
     * Returns a Patching task before any patch state arrives, because the work and its state
     * handling run later in sideEffectScope.
     */
    suspend fun applyPatch(
        newRustoreVersion: Long,
        analyticsData: AnalyticsData,
        oldApkSize: Long,
        oldApkHash: String,
        newApkHash: String,
        sideEffectScope: CoroutineScope
    ): RuStoreUpdateTask.Patching {
        analyticsSender.analyticsSender.reportEvent(
            "rustoreUpdate.patchApply",
            mapOf(
                "transaction_id" to analyticsData.analyticsId,
                "update_type" to analyticsSender.updateTypeMapper.toTypeString(analyticsData.updateType),
                "new_rustore_version" to newRustoreVersion.toString()
            )
        )

        // The memory check uses the value from clock.getSizeLimit() as free bytes and the old APK
        // size, with patchSize passed as 0.
        val isEnoughMemoryForInstallPatch = apkRepository.hasEnoughMemoryForInstallPatch(
            freeBytes = clock.getSizeLimit(),
            apkSize = oldApkSize,
            patchSize = 0
        )

        // With too little memory, the STORAGE error is queued and reported first, so no patch work
        // is enqueued and no flow collection starts.
        if (isEnoughMemoryForInstallPatch.not()) {
            sendPatchError(
                type = PatchingErrorType.STORAGE,
                newRustoreVersion = newRustoreVersion,
                analyticsData = analyticsData,
                errorMessage = null
            )
            // No work exists in this branch, so workId is left empty while every other field
            // matches the normal return below.
            return RuStoreUpdateTask.Patching(
                targetVersion = newRustoreVersion,
                analyticsData = analyticsData,
                apkSize = oldApkSize,
                apkHash = oldApkHash,
                patchHash = newApkHash,
                workId = ""
            )
        }

        // A new UUID is made on each call to key the enqueued work, and its string form is
        // returned as workId so the task can be matched to that work.
        val newPatchWorkId = uuidProvider.randomUuid()

        // transformWhile hands each element, together with the flow collector, to the
        // StartPatchLambda built from the repository. That lambda decides what is emitted, and
        // collection ends the first time it returns false.
        val applyPatchResultFlow = applyPatchRepository.enqueueApplyPatch(
            workId = newPatchWorkId,
            patchInfo = PatchInfo(
                targetVersion = newRustoreVersion,
                apkSize = oldApkSize,
                apkHash = oldApkHash,
                patchHash = newApkHash
            )
        ).transformWhile { StartPatchLambda(applyPatchRepository)(this, it) }

        // launchIn starts collection in sideEffectScope without waiting, so handlePatchState runs
        // after applyPatch has returned, and cancelling that scope stops further handling.
        applyPatchResultFlow
            .onEach { patchState ->
                handlePatchState(
                    patchState = patchState,
                    newRustoreVersion = newRustoreVersion,
                    analyticsData = analyticsData
                )
            }
            .launchIn(scope = sideEffectScope)

        return RuStoreUpdateTask.Patching(
            targetVersion = newRustoreVersion,
            analyticsData = analyticsData,
            apkSize = oldApkSize,
            apkHash = oldApkHash,
            patchHash = newApkHash,
            workId = newPatchWorkId.toString()
        )
    }

    /**
     * Reacts to one patch state. InProgress is ignored. Succeeded requests an install of the new
     * version and reports rustoreUpdate.patchApplied. Failed passes on its own error type and
     * message. Cancelled maps to CANCEL with no message.
     */
    private suspend fun handlePatchState(
        patchState: UpdateProcessState,
        newRustoreVersion: Long,
        analyticsData: AnalyticsData
    ) {
        when (patchState) {
            UpdateProcessState.InProgress -> Unit

            UpdateProcessState.Succeeded -> {
                val initialInstallerType = getInitialInstallerTypeUseCase()
                val installAction = UpdateAction.Install(
                    installerType = initialInstallerType,
                    version = newRustoreVersion
                )

                // The install is queued before the success event is reported.
                updateRequestRepository.install(action = installAction)

                analyticsSender.analyticsSender.reportEvent(
                    "rustoreUpdate.patchApplied",
                    mapOf(
                        "transaction_id" to analyticsData.analyticsId,
                        "update_type" to analyticsSender.updateTypeMapper.toTypeString(analyticsData.updateType),
                        "new_rustore_version" to newRustoreVersion.toString()
                    )
                )
            }

            is UpdateProcessState.Failed -> {
                sendPatchError(
                    type = patchState.errorType,
                    newRustoreVersion = newRustoreVersion,
                    analyticsData = analyticsData,
                    errorMessage = patchState.errorMessage
                )
            }

            UpdateProcessState.Cancelled -> {
                sendPatchError(
                    type = PatchingErrorType.CANCEL,
                    newRustoreVersion = newRustoreVersion,
                    analyticsData = analyticsData,
                    errorMessage = null
                )
            }
        }
    }

    /**
     * Every patching error takes this path. It queues ProcessPatchingError for the update process,
     * then reports rustoreUpdate.error with the same transaction id, update type and target
     * version as the other events.
     */
    private fun sendPatchError(
        type: PatchingErrorType,
        newRustoreVersion: Long,
        analyticsData: AnalyticsData,
        errorMessage: String?
    ) {
        updateRequestRepository.install(
            action = UpdateAction.ProcessPatchingError(
                errorType = type,
                message = errorMessage
            )
        )

        // Storage is read again at error time rather than reused from the initial check, so the
        // event shows what clock.getSizeLimit() returned when the error happened.
        val availableStorage = clock.getSizeLimit()
        val params = buildMap {
            put(
                "transaction_id",
                analyticsData.analyticsId
            )
            put(
                "update_type",
                analyticsSender.updateTypeMapper.toTypeString(analyticsData.updateType)
            )
            put(
                "new_rustore_version",
                newRustoreVersion.toString()
            )
            put(
                "error_code",
                when (type) {
                    PatchingErrorType.UNKNOWN -> "PATCHING_UNKNOWN"
                    PatchingErrorType.INPUT_DATA -> "PATCHING_INPUT_DATA"
                    PatchingErrorType.STORAGE -> "PATCHING_STORAGE"
                    PatchingErrorType.EXTRACT_SELF_APK -> "PATCHING_EXTRACT_SELF_APK"
                    PatchingErrorType.APK_CORRUPTED -> "PATCHING_APK_CORRUPTED"
                    PatchingErrorType.PATCH_CORRUPTED -> "PATCHING_PATCH_CORRUPTED"
                    PatchingErrorType.APPLY_PATCH -> "PATCHING_APPLY_PATCH"
                    PatchingErrorType.CANCEL -> "PATCHING_CANCEL"
                }
            )
            // flowTerminated is always the string true for this event.
            put(
                "flowTerminated",
                "true"
            )
            // allocated_bytes is added only when a size is available; for null the key is left out
            // instead of being set to null.
            if (availableStorage != null) {
                put(
                    "allocated_bytes",
                    availableStorage.toString()
                )
            }
        }

        analyticsSender.analyticsSender.reportEventWithParams(
            "rustoreUpdate.error",
            params
        )
    }
}
