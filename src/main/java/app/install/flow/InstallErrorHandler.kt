/*
 * Turns an installer failure reported for a package into the next install state: success, a retry,
 * a switch to another installer, a fresh download, or a recorded error. invoke acts only on states
 * from an active install step. It passes their version code, file types and priority to
 * processInstallResult and returns every other state unchanged. processInstallResult tests its
 * conditions in a fixed order and returns at the first match, so earlier checks take precedence.
 * Side effects go through the request queue (follow-up Install, PerformClearing or ReDownload
 * requests), the file store (APK counts and deletion) and the analytics sender.
 */
package app.install.flow

import kotlin.time.Clock
import app.analytics2.InstallingAnalyticsEventsSender
import app.digest.FileHasher
import app.install.data.InstallRequestQueue
import app.install.data2.InstallFilesStore
import app.install.error.ApkSource
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.logging.AppLogger
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest.Install
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest.PerformClearing
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest.ProcessInstallError
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest.ReDownload
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState.ConfirmationShown
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState.DownloadedFilesCheck
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState.InstallError
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState.Installing
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState.InstallingWithPackageInstaller
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState.PendingInstall
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState.PendingResumeDownload
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState.WaitConfirmation
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

/**
 * All collaborators are constructor-injected vals and the class keeps no mutable fields, so each
 * outcome depends only on the queue, file store and installed-app data at the time of the call.
 */
class InstallErrorHandler(
    private val installFilesRepository: InstallFilesStore,
    private val installRequestRepository: InstallRequestQueue,
    private val installingAnalyticsEventsSender: InstallingAnalyticsEventsSender,
    private val installedAppRepository: InstalledAppsSource,
    private val packageSignatureSource: InstalledAppRepository,
    private val digestCalculator: FileHasher,
) {
    /**
     * Six states (PendingInstall, Installing, InstallingWithPackageInstaller, WaitConfirmation,
     * ConfirmationShown, WaitCompatibleInstallStarted) are forwarded with identical arguments
     * taken from the state itself. An error arriving in any other state, including an existing
     * InstallError or Success, is ignored and that state is returned as is. Because this when is
     * an expression without else, a new InstallState subtype will not compile until it is placed
     * in one of these groups.
     */
    suspend operator fun invoke(
        processInstallError: ProcessInstallError,
        state: InstallState,
        packageName: String,
    ): InstallState = when (state) {
        is PendingInstall -> processInstallResult(
            packageName = packageName,
            errorMessage = processInstallError.errorMessage,
            installerType = processInstallError.installerType,
            appVersionCode = state.versionCode,
            errorType = processInstallError.installErrorType,
            trustSigns = state.fileTypes,
            state = state,
            priority = state.priority
        )

        is Installing -> processInstallResult(
            packageName = packageName,
            errorMessage = processInstallError.errorMessage,
            installerType = processInstallError.installerType,
            appVersionCode = state.versionCode,
            errorType = processInstallError.installErrorType,
            trustSigns = state.fileTypes,
            state = state,
            priority = state.priority
        )

        is InstallingWithPackageInstaller -> processInstallResult(
            packageName = packageName,
            errorMessage = processInstallError.errorMessage,
            installerType = processInstallError.installerType,
            appVersionCode = state.versionCode,
            errorType = processInstallError.installErrorType,
            trustSigns = state.fileTypes,
            state = state,
            priority = state.priority
        )

        is WaitConfirmation -> processInstallResult(
            packageName = packageName,
            errorMessage = processInstallError.errorMessage,
            installerType = processInstallError.installerType,
            appVersionCode = state.versionCode,
            errorType = processInstallError.installErrorType,
            trustSigns = state.fileTypes,
            state = state,
            priority = state.priority
        )

        is ConfirmationShown -> processInstallResult(
            packageName = packageName,
            errorMessage = processInstallError.errorMessage,
            installerType = processInstallError.installerType,
            appVersionCode = state.versionCode,
            errorType = processInstallError.installErrorType,
            trustSigns = state.fileTypes,
            state = state,
            priority = state.priority
        )

        is InstallState.WaitCompatibleInstallStarted -> processInstallResult(
            packageName = packageName,
            errorMessage = processInstallError.errorMessage,
            installerType = processInstallError.installerType,
            appVersionCode = state.versionCode,
            errorType = processInstallError.installErrorType,
            trustSigns = state.fileTypes,
            state = state,
            priority = state.priority
        )

        is InstallState.PreparePreApprove,
        is InstallState.PreApproveRequested,
        is InstallState.WaitUserPreApprove,
        is InstallState.PreApproveShown,
        is InstallState.DownloadCompleted,
        is InstallState.PatchApplying,
        is InstallState.DownloadStage.ResumeDownload,
        is InstallState.DownloadInterrupted,
        is PendingResumeDownload,
        is InstallState.DownloadError,
        is InstallState.Downloading,
        is DownloadedFilesCheck,
        is InstallState.InstallError,
        is InstallState.PendingDownload,
        is InstallState.DownloadStage.PrepareDownload,
        is InstallState.Success,
        is InstallState.Clearing,
        is InstallState.WaitingForConstraints -> state
    }

    private suspend fun isAppInstalledWithVersion(
        packageName: String,
        expectedVersionCode: Long,
    ): Boolean {
        val installedApp = installedAppRepository.getInstalledApp(packageName)
        // Counts as installed only on an exact version match. A missing app (null) or any other
        // installed version, older or newer, returns false.
        return installedApp != null && installedApp.versionCode == expectedVersionCode
    }

    // An abort reported within 200 ms of the confirmation request is not treated as a real abort
    private fun isRetryableAbort(errorType: InstallErrorType, state: InstallState): Boolean {
        // Only ABORTED can be retryable; every other error type returns false before the state is
        // inspected.
        if (errorType != InstallErrorType.ABORTED) return false
        // In an InstallingWithPackageInstaller step every abort is retryable, with no time limit.
        if (state is InstallingWithPackageInstaller) return true
        // Example: a startDate of 1000 ms and now of 1150 ms gives 150 < 200, so the abort is
        // retryable. At now 1200 the difference is exactly 200, and the abort counts as real. Any
        // state other than these two yields false.
        return state is WaitConfirmation && (Clock.System.now().toEpochMilliseconds() - state.startDate.toEpochMilliseconds()) < 200L
    }

    /**
     * The branches are checked top to bottom and the first match wins. Each branch reads the APK
     * file count from the store afresh. Returning the unchanged state leaves the next step to a
     * queued request, while a new state (Success, PendingInstall, InstallError) replaces the
     * current one directly.
     */
    private suspend fun processInstallResult(
        packageName: String,
        errorMessage: String,
        installerType: InstallerType,
        appVersionCode: Long,
        errorType: InstallErrorType,
        trustSigns: Set<FileType>,
        state: InstallState,
        priority: ApkSource
    ): InstallState {

        // Checked before any fallback, so an error reported after the target version did get
        // installed ends as Success instead of triggering a retry or an error.
        if (isAppInstalledWithVersion(packageName, appVersionCode)) {
            // The reason string records both the error type and the installer that reported it, so
            // these successes can be told apart from normal ones.
            installingAnalyticsEventsSender.sendInstalledEvent(
                packageName = packageName,
                versionCode = appVersionCode,
                installerType = installerType,
                fileTypes = trustSigns,
                reason = "On process error ${errorType.value} and install via $installerType",
                analyticsData = state.analyticsData,
            )

            // Queues clearing for the package because the install is considered finished despite
            // the error.
            installRequestRepository.enqueue(PerformClearing(packageName, true))

            AppLogger.tag("NewInstallFlow")
            AppLogger.log("App already installed, prioritized success for $packageName")
            // versionCode comes from the state; invoke passes that same state.versionCode as
            // appVersionCode, so both values agree. createDate is the moment the error was
            // handled.
            return InstallState.Success(
                appId = state.appId,
                appName = state.appName,
                analyticsData = state.analyticsData,
                versionCode = state.versionCode,
                createDate = Clock.System.now()
            )
        }

        // Fallback: SAMSUNG (IAS) → PackageInstaller
        if (installerType == InstallerType.SAMSUNG &&
            (errorType == InstallErrorType.UNKNOWN || errorType == InstallErrorType.BLOCKED) &&
            installFilesRepository.getApkFilesCount(appVersionCode, packageName) > 0
        ) {
            AppLogger.tag("NewInstallFlow")
            AppLogger.log("Fallback from IAS to PACKAGE_INSTALLER for install $packageName")
            // The request keeps the original priority and file types. Only the installer changes,
            // to SESSION. The branch needs at least one stored APK for this version; with none, it
            // is skipped and later checks decide.
            installRequestRepository.enqueue(
                Install(packageName, InstallerType.SESSION, appVersionCode, trustSigns, priority)
            )
            // The last argument is false here and in every other branch that sends an error event,
            // except the generic error at the end, which passes true.
            installingAnalyticsEventsSender.sendInstallErrorEvent(
                packageName,
                errorMessage,
                state.analyticsData,
                installerType,
                appVersionCode,
                trustSigns,
                errorType.toString(),
                false
            )
            // The current state is returned unchanged, so the queued Install request drives the
            // next step.
            return state
        }

        // Retry/fallback for InstallingWithPackageInstaller
        if (state is InstallingWithPackageInstaller &&
            installFilesRepository.getApkFilesCount(appVersionCode, packageName) > 0
        ) {
            // Example: attempt 0 returns PendingInstall with attempt 1, and attempt 1 returns it
            // with attempt 2. At attempt 2 the condition fails and the error falls through to the
            // branches below.
            val currentAttempt = state.attempt
            // In this state isRetryableAbort is true for any ABORTED, so every abort is retried
            // here while attempts remain.
            if ((errorType == InstallErrorType.UNKNOWN ||
                        errorType == InstallErrorType.BAD_DEX_METADATA ||
                        isRetryableAbort(errorType, state)) && currentAttempt < 2
            ) {
                AppLogger.tag("NewInstallFlow")
                AppLogger.log("Fallback to retry PackageInstaller for $packageName, errorType = $errorType, attempt = ${currentAttempt + 1}")
                // Returns the new state directly rather than queueing a request. The sessionId is
                // cleared and priority is reset to Default. skipBaselineProfile is set only when
                // the failure was BAD_DEX_METADATA, so the retry installs without the baseline
                // profile.
                return PendingInstall(
                    appId = state.appId,
                    appName = state.appName,
                    versionCode = state.versionCode,
                    installerType = InstallerType.SESSION,
                    attempt = currentAttempt + 1,
                    fileTypes = trustSigns,
                    priority = ApkSource.Default,
                    analyticsData = state.analyticsData,
                    sessionId = null,
                    skipBaselineProfile = errorType == InstallErrorType.BAD_DEX_METADATA
                )
            }
        }

        // Fallback: SESSION → COMPATIBLE
        if (installerType == InstallerType.SESSION &&
            listOf(
                InstallErrorType.UNKNOWN,
                InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND,
                InstallErrorType.INVALID_CONFIRM_INTENT
            ).contains(errorType) &&
            installFilesRepository.getApkFilesCount(appVersionCode, packageName) > 0
        ) {
            // Counted again here; the branch condition already guarantees at least one file.
            val fileCount = installFilesRepository.getApkFilesCount(appVersionCode, packageName)
            // Example: with 1 APK a COMPATIBLE install is queued; with 3 APKs the files are
            // deleted and a fresh download is scheduled instead.
            if (fileCount == 1) {
                installRequestRepository.enqueue(
                    Install(packageName, InstallerType.COMPATIBLE, appVersionCode, trustSigns, priority)
                )
                AppLogger.tag("NewInstallFlow")
                AppLogger.log("Fallback from PACKAGE_INSTALLER to COMPATIBLE for install $packageName because of $errorType")
                installingAnalyticsEventsSender.sendInstallErrorEvent(
                    packageName,
                    errorMessage,
                    state.analyticsData,
                    installerType,
                    appVersionCode,
                    trustSigns,
                    errorType.toString(),
                    false
                )
                return state
            }
            // With more than one APK, COMPATIBLE is not tried. The stored files are deleted first
            // so the download that follows starts without them.
            installFilesRepository.deleteApkFiles(packageName)
            installingAnalyticsEventsSender.sendInstallErrorEvent(
                packageName,
                errorMessage,
                state.analyticsData,
                installerType,
                appVersionCode,
                trustSigns,
                errorType.toString(),
                false
            )
            // Returns the unchanged state; the queued ReDownload carries the flow on.
            scheduleReDownload(packageName)
            return state
        }

        // Retryable abort fallback to COMPATIBLE
        if (isRetryableAbort(errorType, state) &&
            installFilesRepository.getApkFilesCount(appVersionCode, packageName) > 0
        ) {
            // Any retryable abort with stored files lands here, because the SESSION branch above
            // does not cover ABORTED. Examples are an InstallingWithPackageInstaller abort after
            // attempts run out, or a WaitConfirmation abort within the time window. Unlike the
            // SESSION branch, this branch sends no analytics event.
            val fileCount = installFilesRepository.getApkFilesCount(appVersionCode, packageName)
            if (fileCount == 1) {
                installRequestRepository.enqueue(
                    Install(packageName, InstallerType.COMPATIBLE, appVersionCode, trustSigns, priority)
                )
                AppLogger.tag("NewInstallFlow")
                AppLogger.log("Fallback from PACKAGE_INSTALLER to COMPATIBLE (NOT_REAL_ABORTED) for $packageName")
                return state
            }
            // Same split as above: several APKs lead to deletion and a fresh download rather than
            // a COMPATIBLE install.
            installFilesRepository.deleteApkFiles(packageName)
            scheduleReDownload(packageName)
            return state
        }

        // Aborted
        if (errorType == InstallErrorType.ABORTED) {
            // An abort reaches this point when it was not retryable or no APK files were stored.
            // It is reported as a cancellation instead of an install error event.
            installingAnalyticsEventsSender.sendInstallationCancelEvent(
                packageName = packageName,
                installerType = installerType,
                analyticsData = state.analyticsData
            )
            // The resulting InstallError keeps the failing installer type and the priority from
            // the state, not the retry-specific Default.
            return InstallError(
                appId = state.appId,
                appName = state.appName,
                errorMessage = errorMessage,
                installErrorType = errorType,
                versionCode = appVersionCode,
                installerType = installerType,
                fileTypes = trustSigns,
                analyticsData = state.analyticsData,
                priority = state.priority
            )
        }

        // Conflict
        if (errorType == InstallErrorType.CONFLICT) {
            // The CONFLICT and STORAGE branches build the same InstallError as the generic path.
            // They differ only in passing false as the last analytics argument.
            installingAnalyticsEventsSender.sendInstallErrorEvent(
                packageName,
                errorMessage,
                state.analyticsData,
                installerType,
                appVersionCode,
                trustSigns,
                errorType.toString(),
                false
            )
            return InstallError(
                appId = state.appId,
                appName = state.appName,
                errorMessage = errorMessage,
                installErrorType = errorType,
                versionCode = appVersionCode,
                installerType = installerType,
                fileTypes = trustSigns,
                analyticsData = state.analyticsData,
                priority = state.priority
            )
        }

        // Storage
        if (errorType == InstallErrorType.STORAGE) {
            installingAnalyticsEventsSender.sendInstallErrorEvent(
                packageName,
                errorMessage,
                state.analyticsData,
                installerType,
                appVersionCode,
                trustSigns,
                errorType.toString(),
                false
            )
            return InstallError(
                appId = state.appId,
                appName = state.appName,
                errorMessage = errorMessage,
                installErrorType = errorType,
                versionCode = appVersionCode,
                installerType = installerType,
                fileTypes = trustSigns,
                analyticsData = state.analyticsData,
                priority = state.priority
            )
        }

        // Generic error
        installingAnalyticsEventsSender.sendInstallErrorEvent(
            packageName,
            errorMessage,
            state.analyticsData,
            installerType,
            appVersionCode,
            trustSigns,
            errorType.toString(),
            true
        )
        // Any error type not matched above ends here. This includes UNKNOWN or BLOCKED when no
        // fallback applied or no APK files remained, and BAD_DEX_METADATA once retries are used
        // up.
        return InstallError(
            appId = state.appId,
            appName = state.appName,
            errorMessage = errorMessage,
            installErrorType = errorType,
            versionCode = appVersionCode,
            installerType = installerType,
            fileTypes = trustSigns,
            analyticsData = state.analyticsData,
            priority = state.priority
        )
    }

    private fun scheduleReDownload(packageName: String) {
        // The signatures read for the package are hashed with SHA-256 into fingerprints. A null
        // read gives an empty list, and so does any exception while hashing, because runCatching
        // turns it into null before orEmpty.
        packageSignatureSource.readProfiles(packageName)?.let { rawSignatures ->
            runCatching {
                // The ReDownload request is queued whether or not fingerprints were obtained. It
                // is always a full download-and-install with Default priority, not in the
                // foreground.
                rawSignatures.map { raw -> SignatureFingerprint(digestCalculator.sha256(raw)) }
            }.getOrNull()
        }.orEmpty().let { signatureHashes ->
            ReDownload(
                packageName = packageName,
                onlyDownload = false,
                installedAppFingerprints = signatureHashes,
                installOnForeground = false,
                priority = ApkSource.Default
            )
        }.let { installRequestRepository.enqueue(it) }
    }
}
