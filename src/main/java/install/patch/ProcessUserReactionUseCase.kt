/*
 * Turns a user reaction during install confirmation or pre-approval into the next state. For
 * confirmation, it compares the install session's current progress with the stored native
 * progress. Growth means the confirmation moved on, so ConfirmationShown is returned at once.
 * Otherwise the same reaction request is re-enqueued, after a configured delay when it is
 * positive, so the check repeats. Pre-approval skips the progress check and always re-enqueues.
 * Delayed re-enqueues run in the caller's scope, so cancelling that scope drops them.
 */
package install.patch

import app.install.data.InstallRequestQueue
import app.installer.session.SessionInstaller
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestSender
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

internal class ProcessUserReactionUseCase(
    private val installRequestRepository: InstallRequestQueue,
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val progressSource: SessionInstaller,
) {
    /** The install flow reads the session progress and abandons sessions through it. */
    val sessionManager: SessionInstaller get() = progressSource

    val requestSender = InstallRequestSender(installRequestRepository)

    /**
     * With a positive await time the [request] is enqueued again in [scope] after that delay.
     * */
    suspend fun applyUserReaction(
        request: InstallRequest.RecognizeUserReaction,
        state: InstallState.WaitConfirmation,
        scope: CoroutineScope
    ): InstallState {
        // A null progress ends the call with the unchanged WaitConfirmation state, unless the
        // remote config enables the null-progress fallback. With the fallback, null is treated
        // like unchanged progress and re-enqueued.
        val progress = progressSource.getSessionProgress(request.sessionId)
        if (progress == null) {
            if (!remoteConfig.isFallbackOnNullProgressEnabled()) return state
        }
        // Example: with a stored progress of 3, a reported 5 returns here with no re-enqueue,
        // while a reported 3 or 2 falls through to the retry path.
        if (progress != null && progress > state.nativeSessionProgress) {
            return InstallState.ConfirmationShown(
                appId = state.appId,
                appName = state.appName,
                versionCode = state.versionCode,
                createDate = Clock.System.now(),
                sessionId = request.sessionId,
                fileTypes = state.fileTypes,
                priority = state.priority,
                analyticsData = state.analyticsData,
                nativeSessionProgress = state.nativeSessionProgress,
            )
        }
        // The value is compared with 0 and passed to delay, so it is in milliseconds. Zero or
        // negative values re-enqueue immediately.
        val timeToWaitBeforeProceeding = remoteConfig.getAwaitInstallChangeProgressTime()
        if (timeToWaitBeforeProceeding > 0) {
            // The function returns without waiting for this coroutine. The request is enqueued
            // later, only if the scope is still active.
            scope.launch {
                delay(timeToWaitBeforeProceeding)
                installRequestRepository.enqueue(request)
            }
        } else {
            installRequestRepository.enqueue(request)
        }
        // The fields are identical to the early return above. nativeSessionProgress keeps the
        // stored value, not the newly read progress.
        return InstallState.ConfirmationShown(
            appId = state.appId,
            appName = state.appName,
            versionCode = state.versionCode,
            createDate = Clock.System.now(),
            sessionId = request.sessionId,
            fileTypes = state.fileTypes,
            priority = state.priority,
            analyticsData = state.analyticsData,
            nativeSessionProgress = state.nativeSessionProgress,
        )
    }

    /**
     * The request is re-enqueued with the same delay rule as applyUserReaction, but the session
     * progress is never consulted.
     */
    suspend fun applyReactionToTask(
        request: InstallRequest.RecognizeUserReaction,
        state: InstallState.WaitUserPreApprove,
        scope: CoroutineScope
    ): InstallState {
        val timeToWaitBeforeProceeding = remoteConfig.getAwaitInstallChangeProgressTime()
        if (timeToWaitBeforeProceeding > 0) {
            scope.launch {
                delay(timeToWaitBeforeProceeding)
                installRequestRepository.enqueue(request)
            }
        } else {
            installRequestRepository.enqueue(request)
        }
        // Every field except sessionId is copied from the WaitUserPreApprove state, and sessionId
        // comes from the request.
        return InstallState.PreApproveShown(
            appId = state.appId,
            appName = state.appName,
            currentFingerprints = state.currentFingerprints,
            sessionId = request.sessionId,
            appLabel = state.appLabel,
            priority = state.priority,
            analyticsData = state.analyticsData,
            versionCode = state.versionCode,
            ignoreInstallConstraints = state.ignoreInstallConstraints,
            bypassNetworkRestriction = state.bypassNetworkRestriction,
            createdAt = state.createdAt,
        )
    }
}
