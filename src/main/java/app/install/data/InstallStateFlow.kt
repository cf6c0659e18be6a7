/*
 * Turns a flow of per-key domain install states into a flow of per-key InstallState values from
 * the error package, converting each emitted map as it passes. collect wraps the downstream
 * collector in InstallStateCollector and hands it to the source, so the source drives every
 * emission. Each map is translated on the collecting coroutine and then forwarded. Keys pass
 * through unchanged; only the values are converted, and several domain states are merged into one
 * shared target type.
 */
package app.install.data

import app.install.error.InstallState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState as DomainInstallState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Its constructor is internal, so instances are built inside the module, for example by
 * InstallStateProvider.get. Every call to collect starts its own collection of source, and each of
 * those collections has its own collector wrapper.
 */
class InstallStateFlow internal constructor(
    private val source: Flow<Map<String, DomainInstallState>>,
    private val provider: InstallStateProvider
): Flow<Map<String, InstallState>> {

    /**
     * No buffering is added here. Cancellation and suspension follow the source and the downstream
     * collector, and collect returns only when the source's collection ends.
     */
    override suspend fun collect(collector: FlowCollector<Map<String, InstallState>>) {
        source.collect(InstallStateCollector(collector))
    }

    /**
     * Adapts between the two collector types. It receives domain maps from source and emits the
     * converted maps downstream. Its only state is the downstream collector, so one instance per
     * collect call is enough.
     */
    private class InstallStateCollector(
        private val collector: FlowCollector<Map<String, InstallState>>
    ) : FlowCollector<Map<String, DomainInstallState>> {

        /**
         * mapValues builds a new map, so an empty input map emits an empty map and every key keeps
         * exactly one entry. The when inside the lambda has no else branch, so it compiles only
         * while it covers every subtype of the domain state. Adding a domain subtype therefore
         * forces a new branch here instead of silently dropping that state.
         */
        override suspend fun emit(value: Map<String, DomainInstallState>) {
            // emit suspends until downstream handles the converted map. PatchApplying and
            // DownloadedFilesCheck both become DownloadedFilesCheck. PendingInstall, Installing
            // and InstallingWithPackageInstaller all become Installing, and PendingInstall gives a
            // null startDate. ResumeDownload, PendingResumeDownload, PendingDownload,
            // PreparePreApprove, PreApproveRequested and PreApproveShown become Pending, and the
            // three pre-approve states among them set universalApkRedownloading and rapidFlow to
            // false. WaitUserPreApprove is the one pre-approve state that keeps its own type.
            // Values nested in analyticsData become flat firstInstall and analyticId fields, and
            // totalSize becomes totalBytes.
            collector.emit(
                value.mapValues { (_, state) ->
                    when (state) {
                        is DomainInstallState.Clearing -> InstallState.Clearing(
                            installSuccessful = state.installSuccessful,
                            rapidFlow = state.rapidFlow
                        )

                        is DomainInstallState.Downloading -> InstallState.Downloading(
                            bytesLoaded = state.bytesLoaded,
                            totalBytes = state.totalSize,
                            rapidFlow = state.rapidFlow
                        )

                        is DomainInstallState.DownloadInterrupted -> InstallState.DownloadInterrupted(
                            bytesLoaded = state.bytesLoaded,
                            totalBytes = state.totalSize,
                            rapidFlow = state.rapidFlow,
                            firstInstall = state.analyticsData.firstInstall
                        )

                        is DomainInstallState.DownloadCompleted -> InstallState.DownloadCompleted(
                            completedDate = state.completedDate,
                            versionCode = state.versionCode,
                            installOnForeground = state.installOnForeground,
                            rapidFlow = state.rapidFlow,
                            priority = state.priority
                        )

                        is DomainInstallState.PatchApplying -> InstallState.DownloadedFilesCheck(
                            versionCode = state.versionCode,
                            installOnForeground = state.installOnForeground,
                            rapidFlow = state.rapidFlow,
                        )

                        is DomainInstallState.DownloadError -> InstallState.DownloadError(
                            appId = state.appId,
                            appName = state.appName,
                            message = state.errorMessage,
                            errorType = state.downloadErrorType,
                            firstInstall = state.analyticsData.firstInstall,
                            analyticId = state.analyticsData.analyticId,
                            rapidFlow = state.rapidFlow,
                            versionCode = state.versionCode
                        )

                        is DomainInstallState.InstallError -> InstallState.InstallError(
                            appId = state.appId,
                            appName = state.appName,
                            message = state.errorMessage,
                            errorType = state.installErrorType,
                            versionCode = state.versionCode,
                            firstInstall = state.analyticsData.firstInstall,
                            analyticId = state.analyticsData.analyticId,
                            installerType = state.installerType
                        )

                        is DomainInstallState.PendingInstall -> InstallState.Installing(
                            versionCode = state.versionCode,
                            startDate = null
                        )
                        is DomainInstallState.Installing -> InstallState.Installing(
                            versionCode = state.versionCode,
                            startDate = state.startDate
                        )
                        is DomainInstallState.InstallingWithPackageInstaller -> InstallState.Installing(
                            versionCode = state.versionCode,
                            startDate = state.startDate
                        )

                        is DomainInstallState.DownloadStage.ResumeDownload -> InstallState.Pending(
                            universalApkRedownloading = state.universalApkReDownloading,
                            rapidFlow = state.rapidFlow
                        )
                        is DomainInstallState.PendingResumeDownload -> InstallState.Pending(
                            universalApkRedownloading = state.universalApkReDownloading,
                            rapidFlow = state.rapidFlow
                        )
                        is DomainInstallState.PendingDownload -> InstallState.Pending(
                            universalApkRedownloading = state.universalApkReDownloading,
                            rapidFlow = state.rapidFlow
                        )
                        is DomainInstallState.PreparePreApprove -> InstallState.Pending(
                            universalApkRedownloading = false,
                            rapidFlow = false
                        )
                        is DomainInstallState.PreApproveRequested -> InstallState.Pending(
                            universalApkRedownloading = false,
                            rapidFlow = false
                        )
                        is DomainInstallState.WaitUserPreApprove -> InstallState.WaitUserPreApproval(
                            action = state.action,
                            sessionId = state.sessionId,
                            analyticId = state.analyticsData.analyticId,
                            firstInstall = state.analyticsData.firstInstall,
                            dialogRequestId = state.dialogRequestId
                        )
                        is DomainInstallState.PreApproveShown -> InstallState.Pending(
                            universalApkRedownloading = false,
                            rapidFlow = false
                        )

                        is DomainInstallState.DownloadStage.PrepareDownload ->
                            InstallState.PrepareDownload(
                                universalApkRedownloading = state.universalApkReDownloading,
                                rapidFlow = state.rapidFlow,
                                appId = state.appId,
                                firstInstall = state.analyticsData.firstInstall,
                                priority = state.priority,
                                onlyDownload = state.onlyDownload,
                                preApprovalAccepted = state.preApprovalAccepted
                            )

                        is DomainInstallState.Success -> InstallState.Success(
                            appId = state.appId,
                            versionCode = state.versionCode,
                            firstInstall = state.analyticsData.firstInstall,
                            analyticId = state.analyticsData.analyticId,
                            createDate = state.createDate,
                            priority = state.priority
                        )

                        is DomainInstallState.WaitConfirmation -> InstallState.WaitConfirmation(
                            action = state.action,
                            sessionId = state.sessionId,
                            analyticId = state.analyticsData.analyticId,
                            versionCode = state.versionCode,
                            firstInstall = state.analyticsData.firstInstall,
                            dialogRequestId = state.dialogRequestId,
                            priority = state.priority
                        )

                        is DomainInstallState.ConfirmationShown -> InstallState.ConfirmationShown(
                            versionCode = state.versionCode
                        )

                        is DomainInstallState.WaitCompatibleInstallStarted -> InstallState.WaitCompatibleInstaller(
                            analyticId = state.analyticsData.analyticId,
                            filePath = state.filePath,
                            firstInstall = state.analyticsData.firstInstall,
                            dialogRequestId = state.dialogRequestId
                        )

                        is DomainInstallState.DownloadedFilesCheck -> InstallState.DownloadedFilesCheck(
                            versionCode = state.versionCode,
                            installOnForeground = state.installOnForeground,
                            rapidFlow = state.rapidFlow
                        )

                        is DomainInstallState.WaitingForConstraints -> InstallState.WaitingForConstraints(
                            versionCode = state.versionCode,
                            appName = state.appName
                        )
                    }
                }
            )
        }
    }
}
