/*
 * Moves an app install out of the pending state and reports it to analytics.
 * processCompatibleInstall checks for a single APK that is not a downgrade, queues any failure as
 * an error request, and otherwise returns a state that waits for the compatible install dialog.
 * processInstall hands a prepared request to the installer controller and returns an installing
 * state. Both successful paths call enqueueInstall, which only builds and sends the ".install"
 * analytics event. A failed check returns the pending state it was given, unchanged.
 */
package app.install.flow

import errors.ErrorReporter
import app.util.PainterUtils
import app.analytics2.InstallerParams
import app.analytics2.InstallingAnalyticsEventsSender
import app.install.paths.InstalledAppsSource
import app.installer.InstallerController
import app.installer.model.InstallRequest2
import app.install.data2.InstallFilesStore
import app.install.data.InstallRequestQueue
import kotlin.time.Clock
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import app.download2.DownloadStorage

class EnqueueInstallUseCase(
    private val installer: InstallerController,
    val installFilesRepository: InstallFilesStore,
    private val idGenerator: PainterUtils,
    val installingAnalyticsEventsSender: InstallingAnalyticsEventsSender,
    private val installedAppRepository: InstalledAppsSource,
    private val versionProvider: DownloadStorage,
    private val installRequestRepository: InstallRequestQueue,
    private val nonFatalErrorSender: ErrorReporter
) {

    suspend fun processCompatibleInstall(
        packageName: String,
        fileTypes: Set<FileType>,
        nextState: InstallState.PendingInstall,
        installFilesDirectoryPath: String,
    ): InstallState {
        // installedAppInfo is null when the package is not installed, and then the downgrade check
        // below is skipped.
        val installedAppInfo = installedAppRepository.getInstalledApp(packageName)
        val installFilesNum = installFilesRepository.getApkFilesCount(nextState.versionCode, packageName)

        // Компатибл установка поддерживает только одну apk
        if (installFilesNum != 1) {
            // Reached for zero APKs as well as for split sets of two or more; the error goes to
            // the queue and the caller gets nextState back, so no install starts.
            val error = InstallRequest.ProcessInstallError(
                packageName = packageName,
                sessionId = null,
                errorMessage = "Compatible installer support only single apk",
                installErrorType = InstallErrorType.UNKNOWN,
                installerType = InstallerType.COMPATIBLE,
            )
            installRequestRepository.enqueue(error)
            return nextState
        }
        // Установка той же или более старой версии не выполняется
        if (installedAppInfo != null && nextState.versionCode <= installedAppInfo.versionCode) {
            // Equal versions also fail: with 10 installed and 10 pending, 10 <= 10 holds, so
            // VERSION_DOWNGRADE is queued.
            val error = InstallRequest.ProcessInstallError(
                packageName = packageName,
                sessionId = null,
                errorMessage = "The app version is downgraded",
                installErrorType = InstallErrorType.VERSION_DOWNGRADE,
                installerType = InstallerType.COMPATIBLE,
            )
            installRequestRepository.enqueue(error)
            return nextState
        }

        val installerType = InstallerType.COMPATIBLE
        // Only the analytics event is sent; unlike processInstall, this path never calls
        // installer.enqueue.
        enqueueInstall(packageName, installerType, installFilesDirectoryPath, nextState, fileTypes)
        // The count check above ensures exactly one file, so first() takes that APK's path. A
        // fresh random UUID becomes the dialog request id.
        val path = installFilesRepository.getApkFiles(nextState.versionCode, packageName)
        return InstallState.WaitCompatibleInstallStarted(
            appId = nextState.appId,
            appName = nextState.appName,
            filePath = path.first(),
            dialogRequestId = idGenerator.randomUuid().toString(),
            versionCode = nextState.versionCode,
            fileTypes = fileTypes,
            priority = nextState.priority,
            analyticsData = nextState.analyticsData,
        )
    }

    fun enqueueInstall(
        packageName: String,
        installerType: InstallerType,
        installFilesDirectoryPath: String,
        nextState: InstallState.PendingInstall,
        fileTypes: Set<FileType>
    ) {
        // Both values go straight into InstallerParams for the event and are not checked here.
        val totalSpace = versionProvider.getSizeLimit()
        val freeSpace = versionProvider.getFileSize(installFilesDirectoryPath)
        val versionCode = nextState.versionCode
        val analyticsData = nextState.analyticsData
        val sender = installingAnalyticsEventsSender
        // Resolves the installer package name for this installer type, package and version, which
        // is reported as an event parameter.
        val systemPackageInstaller = sender.resolveInstallerPackage(installerType, packageName, versionCode)
        val isUpdate = analyticsData.firstInstall
        val appOwnerParam = sender.getAppOwnerParam(packageName, isUpdate)
        // The name is the prefix chosen from analyticsData.firstInstall, followed by ".install".
        val eventName = InstallingAnalyticsEventsSender.getEventPrefix(isUpdate) + ".install"
        // The lambda applies an InstallerParams built from the values above to the argument that
        // buildEventParams passes in.
        val params = InstallingAnalyticsEventsSender.buildEventParams(packageName, analyticsData) {
            InstallerParams(
                installerType,
                systemPackageInstaller,
                freeSpace,
                totalSpace,
                sender,
                fileTypes,
                appOwnerParam
            ).invoke(it)
        }
        @Suppress("UNCHECKED_CAST")
        sender.analyticsSender.send(eventName, params as Map<String, String>)
    }

    suspend fun processInstall(
        fileTypes: Set<FileType>,
        nextState: InstallState.PendingInstall,
        installRequest: InstallRequest2
    ): InstallState {
        // The request reaches the installer controller before the event is sent and before the
        // state becomes Installing.
        installer.enqueue(installRequest)
        enqueueInstall(
            packageName = installRequest.packageName,
            installerType = installRequest.installerType,
            installFilesDirectoryPath = installRequest.installFilesDirectoryPath,
            nextState = nextState,
            fileTypes = fileTypes
        )
        // startDate is the current system time, and installId is the request id as text. Attempt
        // and priority carry over from the pending state.
        return InstallState.Installing(
            appId = nextState.appId,
            appName = nextState.appName,
            installerType = installRequest.installerType,
            versionCode = nextState.versionCode,
            startDate = Clock.System.now(),
            attempt = nextState.attempt,
            fileTypes = fileTypes,
            priority = nextState.priority,
            analyticsData = nextState.analyticsData,
            installId = installRequest.installId.toString()
        )
    }

}
