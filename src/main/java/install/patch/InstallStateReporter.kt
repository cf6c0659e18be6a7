/*
 * Turns a finished installation into a Success state and reports it to analytics. reportState
 * takes the package name, installer type and current state. For each of six install-phase states
 * it first sends one installed event with that state's version code, file types and analytics
 * data, then builds a Success from the state. A state that is already Success, and each listed
 * download, pre-approval, error, clearing or waiting state, yields null and sends no event, so a
 * non-null result means a transition to Success just happened.
 */
package install.patch

import app.analytics2.InstallingAnalyticsEventsSender
import kotlin.time.Clock
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.lib.installer.model.InstallerType

class InstallStateReporter(
    val analyticsSender: InstallingAnalyticsEventsSender,
) {
    /**
     * The when has no else branch, so it must name every InstallState subtype; adding a subtype
     * breaks compilation here until it is placed in a reporting branch or in the trailing null
     * list. Returning null for Success means a repeated success signal does not send a second
     * installed event.
     */
    fun reportState(
        packageName: String,
        installerType: InstallerType,
        state: InstallState,
    ): InstallState.Success? = when (state) {
        is InstallState.Success -> null
        is InstallState.PendingInstall -> {
            // The event goes out before the Success value is built. Its reason embeds the runtime
            // class name, so in this branch it reads "receive install success state is
            // PendingInstall".
            analyticsSender.sendInstalledEvent(
                packageName = packageName,
                versionCode = state.versionCode,
                installerType = installerType,
                fileTypes = state.fileTypes,
                reason = "receive install success state is ${state.javaClass.simpleName}",
                analyticsData = state.analyticsData,
            )
            // Success keeps the app id, name, analytics data and version code of the finished
            // state, and takes its timestamp from the system clock.
            InstallState.Success(
                appId = state.appId,
                appName = state.appName,
                analyticsData = state.analyticsData,
                versionCode = state.versionCode,
                createDate = Clock.System.now(),
            )
        }
        is InstallState.Installing -> {
            // Installing, InstallingWithPackageInstaller, WaitConfirmation and ConfirmationShown
            // all send the fixed reason "process success request from installer". The
            // PendingInstall and WaitCompatibleInstallStarted branches instead build their reason
            // from the state class.
            analyticsSender.sendInstalledEvent(
                packageName = packageName,
                versionCode = state.versionCode,
                installerType = installerType,
                fileTypes = state.fileTypes,
                reason = "process success request from installer",
                analyticsData = state.analyticsData,
            )
            // Same mapping as the PendingInstall branch. createDate is read at the moment of
            // conversion, so two calls on one state produce different timestamps.
            InstallState.Success(
                appId = state.appId,
                appName = state.appName,
                analyticsData = state.analyticsData,
                versionCode = state.versionCode,
                createDate = Clock.System.now(),
            )
        }
        is InstallState.InstallingWithPackageInstaller -> {
            analyticsSender.sendInstalledEvent(
                packageName = packageName,
                versionCode = state.versionCode,
                installerType = installerType,
                fileTypes = state.fileTypes,
                reason = "process success request from installer",
                analyticsData = state.analyticsData,
            )
            InstallState.Success(
                appId = state.appId,
                appName = state.appName,
                analyticsData = state.analyticsData,
                versionCode = state.versionCode,
                createDate = Clock.System.now(),
            )
        }
        is InstallState.WaitConfirmation -> {
            analyticsSender.sendInstalledEvent(
                packageName = packageName,
                versionCode = state.versionCode,
                installerType = installerType,
                fileTypes = state.fileTypes,
                reason = "process success request from installer",
                analyticsData = state.analyticsData,
            )
            InstallState.Success(
                appId = state.appId,
                appName = state.appName,
                analyticsData = state.analyticsData,
                versionCode = state.versionCode,
                createDate = Clock.System.now(),
            )
        }
        is InstallState.ConfirmationShown -> {
            analyticsSender.sendInstalledEvent(
                packageName = packageName,
                versionCode = state.versionCode,
                installerType = installerType,
                fileTypes = state.fileTypes,
                reason = "process success request from installer",
                analyticsData = state.analyticsData,
            )
            InstallState.Success(
                appId = state.appId,
                appName = state.appName,
                analyticsData = state.analyticsData,
                versionCode = state.versionCode,
                createDate = Clock.System.now(),
            )
        }
        is InstallState.WaitCompatibleInstallStarted -> {
            // Here the reason becomes "receive install success state is
            // WaitCompatibleInstallStarted", taken from the class simple name rather than fixed
            // text.
            analyticsSender.sendInstalledEvent(
                packageName = packageName,
                versionCode = state.versionCode,
                installerType = installerType,
                fileTypes = state.fileTypes,
                reason = "receive install success state is ${state.javaClass.simpleName}",
                analyticsData = state.analyticsData,
            )
            InstallState.Success(
                appId = state.appId,
                appName = state.appName,
                analyticsData = state.analyticsData,
                versionCode = state.versionCode,
                createDate = Clock.System.now(),
            )
        }
        is InstallState.DownloadStage.ResumeDownload,
        is InstallState.PendingResumeDownload,
        is InstallState.PreApproveRequested,
        is InstallState.WaitUserPreApprove,
        is InstallState.PreApproveShown,
        is InstallState.PreparePreApprove,
        is InstallState.DownloadedFilesCheck,
        is InstallState.Downloading,
        is InstallState.PendingDownload,
        is InstallState.DownloadInterrupted,
        is InstallState.PatchApplying,
        is InstallState.DownloadStage.PrepareDownload,
        is InstallState.DownloadCompleted,
        is InstallState.DownloadError,
        is InstallState.InstallError,
        is InstallState.Clearing,
        is InstallState.WaitingForConstraints,
        -> null
    }
}
