/*
 * Prepares an app download and turns it into a request on the install request queue. `invoke`
 * launches a coroutine that runs `buildInstallRequest` and enqueues its result, or enqueues a
 * `ProcessDownloadError` if anything other than cancellation is thrown. `buildInstallRequest`
 * works in a fixed order: it checks network restrictions, decides whether delta (patch) downloads
 * apply from remote config and the source APK size, and deletes old APK and patch files while
 * reading the installed version. It then fetches download info with retries, rejects versions that
 * are not newer, reconciles the pre-approved session and builds the `Download` request. Analytics
 * are sent only after a `Download` request has been enqueued.
 */
package app.install.download

import app.analytics2.InstallingAnalyticsEventsSender
import app.download2.DownloadNotification
import app.install.data.ApkFileUtils
import app.install.data.InstallRequestQueue
import app.install.data2.InstallFilesStore
import app.install.data2.InstallInfoRepository
import app.install.data2.PatchFilesStore
import app.install.error.ApkSource
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.install3.AnalyticsData
import app.install3.AppDownloadInfo
import app.installer.session.SessionInstaller
import app.logging.AppLogger
import app.network.constraints.NetworkPolicy
import app.network.constraints.SuspendOperation
import app.network.info.NetworkInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import network.client.NetworkException
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.ApkLackReason
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.network.info.model.NetworkType
import com.google.android.gms.internal.play_billing.y1_2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.pow

/**
 * Holds no mutable state of its own; every call works only on its arguments and the injected
 * repositories, so overlapping calls for different packages do not share data here.
 */
internal class PrepareDownloadUseCase constructor(
    private val downloadInfoRepository: InstallInfoRepository,
    private val installingAnalyticsEventsSender: InstallingAnalyticsEventsSender,
    private val installRequestRepository: InstallRequestQueue,
    private val installFilesRepository: InstallFilesStore,
    private val patchFilesRepository: PatchFilesStore,
    private val networkTypeRepository: NetworkInfoProvider,
    private val installedAppRepository: InstalledAppsSource,
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val installSessionRepository: SessionInstaller,
    private val networkConstraintsRepository: SuspendOperation,
    private val appVersionRepository: InstalledAppRepository,
    private val normalizedApkRepository: ApkFileUtils,
    @Suppress("UNUSED_PARAMETER")
    backgroundDispatcher: y1_2
) {

    /**
     * Returns at once; the work runs in `scope`, so cancelling that scope cancels the preparation.
     * Arguments are handed on under other names: `onlyDownload` becomes the request's
     * `onlyDownload` through `userAction`, and `isInstallerAvailable` becomes
     * `buildInstallRequest`'s `onlyDownload`, which turns delta updates off and is sent as
     * `isUpdate`. `versionCode` becomes `appInstallFrom` and `rapidFlow` becomes
     * `isAppInstalledFromStore`.
     */
    operator fun invoke(
        packageName: String,
        appId: Long,
        currentFingerprints: List<SignatureFingerprint>,
        onlyDownload: Boolean,
        installOnForeground: Boolean,
        isInstallerAvailable: Boolean,
        analyticsData: AnalyticsData,
        priority: ApkSource,
        appName: String,
        sessionId: Int?,
        appLabel: AppLabel?,
        versionCode: Long,
        rapidFlow: Boolean,
        scope: CoroutineScope,
        bypassNetworkRestriction: Boolean,
    ) {
        scope.launch {
            // The Triple carries the request plus the patch and split-delta flags that were
            // actually used, so analytics can count sizes the same way the request was built.
            val result: Result<Triple<InstallRequest, Boolean, Boolean>> = try {
                Result.success(
                    buildInstallRequest(
                        packageName = packageName,
                        appId = appId,
                        signatures = currentFingerprints,
                        userAction = onlyDownload,
                        appLibrary = installOnForeground,
                        onlyDownload = isInstallerAvailable,
                        analyticsData = analyticsData,
                        source = priority,
                        appName = appName,
                        sessionId = sessionId,
                        appLabel = appLabel,
                        appInstallFrom = versionCode,
                        isAppInstalledFromStore = rapidFlow,
                        disableKillSwitch = bypassNetworkRestriction,
                    )
                )
            } catch (exception: CancellationException) {
                // Cancellation is rethrown so the coroutine stops normally instead of being
                // reported as a download error.
                throw exception
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            result
                .onSuccess { (request, patchEnabled, splitEnabled) ->
                    installRequestRepository.enqueue(request)
                    // Cancel and error requests returned by `buildInstallRequest` are enqueued
                    // too, but only a real download produces a prepare-download analytics event.
                    if (request is InstallRequest.Download) {
                        sendDownloadAnalytics(
                            download = request,
                            analyticsData = analyticsData,
                            patchEnabled = patchEnabled,
                            splitEnabled = splitEnabled
                        )
                    }
                }
                .onFailure { throwable ->
                    val error = InstallRequest.ProcessDownloadError(
                        packageName = packageName,
                        errorMessage = throwable.message.toString(),
                        errorType = when (throwable) {
                            is NetworkException -> DownloadErrorType.NETWORK
                            else -> DownloadErrorType.UNKNOWN
                        },
                        priority = priority,
                        fileSegments = null,
                    )
                    // Any failure ends as a queued error request, so the queue always receives
                    // exactly one outcome per launch. Only `NetworkException` maps to `NETWORK`;
                    // everything else, including an `IOException` left over after retries run out,
                    // is `UNKNOWN`.
                    installRequestRepository.enqueue(error)
                }
        }
    }

    private suspend fun buildInstallRequest(
        packageName: String,
        appId: Long,
        signatures: List<SignatureFingerprint>,
        userAction: Boolean,
        appLibrary: Boolean,
        onlyDownload: Boolean,
        analyticsData: AnalyticsData,
        source: ApkSource,
        appName: String,
        sessionId: Int?,
        appLabel: AppLabel?,
        appInstallFrom: Long,
        isAppInstalledFromStore: Boolean,
        disableKillSwitch: Boolean,
    ): Triple<InstallRequest, Boolean, Boolean> {
        // A negative appId throws `IllegalStateException`, which `invoke` turns into an `UNKNOWN`
        // error request.
        check(appId >= 0) { "appId must be >= 0" }
        // When the network policy forbids the download, a `CancelDownload` request with reason
        // `network_switch` is returned before any files are deleted or fetched.
        // `disableKillSwitch` skips this check entirely.
        if (!disableKillSwitch && isDownloadRestrictedByNetwork(isAppInstalledFromStore = isAppInstalledFromStore)) {
            return Triple(
                InstallRequest.CancelDownload(
                    packageName = packageName,
                    cancelEventParams = mapOf("termination_reason" to "network_switch")
                ),
                false,
                false
            )
        }
        // Split delta also forces delta on: with `onlyDownload` false, a config that enables only
        // split delta still gives `isDeltaUpdatesEnabled` true.
        val isSplitDeltaUpdatesEnabled = !onlyDownload && remoteConfig.isSplitDeltaUpdatesEnabled()
        val isDeltaUpdatesEnabled = (!onlyDownload) && (remoteConfig.isDeltaUpdatesEnabled() || isSplitDeltaUpdatesEnabled)
        // The size check runs only when delta is on. When delta is off it is true, so
        // `isSourceApkSizeAllowed` stays true on the request.
        val isSourceApkSizeAllowed = when {
            !isDeltaUpdatesEnabled -> true
            else -> canUseDeltaDownload(packageName)
        }
        val isPatchEnabled = isDeltaUpdatesEnabled && isSourceApkSizeAllowed
        // Runs after the delta decision and before fetching, so files left over from an earlier
        // attempt are gone before new download info is resolved. A null result means the app is
        // not installed.
        val currentVersionCode = deleteAndGetInstalledSplits(packageName)

        val appInfo = resolveDownloadFiles(
            packageName = packageName,
            appId = appId,
            signatures = signatures,
            onlyDownload = onlyDownload,
            currentVersionCode = currentVersionCode,
            isPatchEnabled = isPatchEnabled,
            isSplitDeltaUpdatesEnabled = isSplitDeltaUpdatesEnabled,
        )

        // Example: installed version 100 and server version 100. With `appInstallFrom` 105, which
        // is above both, the error is `ROLLOUT_STOPPED`. With `appInstallFrom` -1 or 100, it is
        // `ALREADY_INSTALLED`. Apps that are not installed skip this check.
        if (currentVersionCode != null && appInfo.versionCode <= currentVersionCode) {
            val message = """
                Error when try download app with version
                $appInstallFrom and $currentVersionCode version already installed,
                server offered ${appInfo.versionCode}
            """.trimIndent()
            val errorType = when {
                appInstallFrom != -1L && appInstallFrom > appInfo.versionCode && appInstallFrom > currentVersionCode -> {
                    DownloadErrorType.ROLLOUT_STOPPED
                }
                else -> DownloadErrorType.ALREADY_INSTALLED
            }
            val errorRequest = InstallRequest.ProcessDownloadError(
                packageName = packageName,
                errorMessage = message,
                errorType = errorType,
                priority = source,
                fileSegments = null,
            )
            return Triple(errorRequest, false, false)
        }
        // Empty `files` means the server offered nothing usable; `apkLackReason` picks the error
        // type.
        if (appInfo.files.isEmpty()) {
            return Triple(buildProcessDownloadError(packageName, appInfo, source), false, false)
        }
        // The caller's session is kept only when the server's `preApproveInfo` equals `appLabel`.
        // A null `preApproveInfo` also drops it.
        val sessionIdOrNull = appInfo.preApproveInfo?.takeIf {
            it == appLabel
        }?.let {
            sessionId
        }
        // A session the caller opened but that cannot be reused is abandoned here and reported.
        // The download still goes ahead without a session.
        if (sessionId != null && sessionIdOrNull == null) {
            AppLogger.tag("NewInstallFlow")
            AppLogger.logInfo("Abandon session with id = $sessionId after final labels not equals")
            installSessionRepository.abandonSession(sessionId)
            installingAnalyticsEventsSender.sendErrorEvent(
                packageName = packageName,
                errorMessage = "On prepare download labels not equals, $appLabel, ${appInfo.preApproveInfo}",
                analyticsData = analyticsData,
            )
        }

        // Rapid-flow installs get no download notification; others get one titled with the app
        // name that links to the app page for this package.
        val notification = when {
            isAppInstalledFromStore -> null
            else -> {
                DownloadNotification(
                    title = appName,
                    deeplink = "appstore://apps.example/app/$packageName"
                )
            }
        }
        val download = InstallRequest.Download(
            packageName = packageName,
            downloadInfo = appInfo,
            sourceAppVersionCode = if (isPatchEnabled) currentVersionCode else null,
            onlyDownload = userAction,
            installOnForeground = appLibrary,
            notification = notification,
            priority = source,
            sessionId = sessionIdOrNull,
            isSourceApkSizeAllowed = isSourceApkSizeAllowed,
        )

        return Triple(download, isPatchEnabled, isSplitDeltaUpdatesEnabled)
    }

    private fun buildProcessDownloadError(
        packageName: String,
        appInfo: AppDownloadInfo,
        source: ApkSource,
    ): InstallRequest.ProcessDownloadError = when (appInfo.apkLackReason) {
        ApkLackReason.SIGNATURES_MISMATCH -> {
            InstallRequest.ProcessDownloadError(
                packageName = packageName,
                errorMessage = "The signatures of the installed application and the update do not match.",
                errorType = DownloadErrorType.SIGNATURES_MISMATCH,
                priority = source,
                fileSegments = null,
            )
        }
        ApkLackReason.ABI_MISMATCH -> {
            InstallRequest.ProcessDownloadError(
                packageName = packageName,
                errorMessage = "The application is not compatible with the device architecture.",
                errorType = DownloadErrorType.ABI_MISMATCH,
                priority = source,
                fileSegments = null,
            )
        }
        ApkLackReason.SDK_VERSION_INCOMPATIBLE -> {
            InstallRequest.ProcessDownloadError(
                packageName = packageName,
                errorMessage = "The application SDK version is not compatible with the device.",
                errorType = DownloadErrorType.SDK_VERSION_INCOMPATIBLE,
                priority = source,
                fileSegments = null,
            )
        }
        else -> {
            InstallRequest.ProcessDownloadError(
                packageName = packageName,
                errorMessage = "There are not suitable installation files for version ${appInfo.versionCode}",
                errorType = DownloadErrorType.NO_SUITABLE_INSTALLATION_FILES,
                priority = source,
                fileSegments = null,
            )
        }
    }

    private suspend fun deleteAndGetInstalledSplits(
        packageName: String,
    ): Long? {
        // Both APK and patch files for the package are removed before every preparation, whatever
        // path the request later takes.
        installFilesRepository.deleteApkFiles(packageName)
        patchFilesRepository.deletePatchFiles(packageName)
        AppLogger.tag("NewInstallFlow")
        AppLogger.logInfo("Resolve url for $packageName split apk ")
        // Reads the installed version after cleanup; a missing app gives null, which disables the
        // version comparison and yields a null patch source.
        return installedAppRepository.getInstalledApp(packageName)?.versionCode
    }

    private suspend fun isDownloadRestrictedByNetwork(
        isAppInstalledFromStore: Boolean,
    ): Boolean {
        val isRapidNetworkRestrictionEnabled = remoteConfig.isRapidNetworkRestrictionEnabled()
        val networkConstraints = networkConstraintsRepository.perform()
        val networkType = networkTypeRepository.getNetworkType()

        // Rapid-flow installs are blocked on cellular only when remote config enables it, whatever
        // the general policy says.
        val isRestrictedToCellularOnly = isAppInstalledFromStore &&
            isRapidNetworkRestrictionEnabled &&
            networkType == NetworkType.CELLULAR

        // Otherwise a download is blocked only when the policy is `Restricted` and its
        // `restrictedType` equals the current network type, for example Restricted(CELLULAR) while
        // on cellular.
        return isRestrictedToCellularOnly || (networkConstraints is NetworkPolicy.Restricted && networkConstraints.restrictedType == networkTypeRepository.getNetworkType())
    }

    /**
     * Returns true when the installed base APK is small enough to patch. Example: with a limit of
     * 50_000_000 bytes, a 60_000_000-byte APK gives false and a 40_000_000-byte one gives true. A
     * limit of 0 means no limit. A missing path or size gives true, and any thrown error gives
     * false after logging, so delta is skipped.
     */
    private suspend fun canUseDeltaDownload(
        packageName: String,
    ): Boolean {
        val result: Result<Boolean> = try {
            val patchingMaxSizeBytes = remoteConfig.getPatchingMaxApkSizeBytes()
            Result.success(
                patchingMaxSizeBytes == 0L ||
                    appVersionRepository.getApkPaths(packageName)?.baseApkPath
                        ?.let(normalizedApkRepository::getApkSize)
                        ?.let { it <= patchingMaxSizeBytes }
                        ?: true
            )
        } catch (exception: CancellationException) {
            // Cancellation passes through here too, so it is not logged as a size-check failure.
            throw exception
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        return result
            .onFailure { throwable ->
                AppLogger.tag("NewInstallFlow")
                AppLogger.logError(throwable, "Cannot check source APK size for $packageName, skip delta download")
            }
            .getOrDefault(false)
    }

    private suspend fun resolveDownloadFiles(
        packageName: String,
        appId: Long,
        signatures: List<SignatureFingerprint>,
        onlyDownload: Boolean,
        currentVersionCode: Long?,
        isPatchEnabled: Boolean,
        isSplitDeltaUpdatesEnabled: Boolean,
    ): AppDownloadInfo {
        return when {
            // Without patching, no checksums are computed and the plain endpoint is used
            // regardless of the split flag.
            !isPatchEnabled -> {
                fetchDownloadInfoWithRetry(
                    appId = appId,
                    signatures = signatures,
                    onlyDownload = onlyDownload,
                    currentVersionCode = currentVersionCode,
                    isPatchEnabled = false,
                    isSplitDeltaUpdatesEnabled = false,
                    mainApkChecksum = null,
                    splitApkChecksums = emptyList(),
                )
            }
            else -> {
                // Checksums are taken from the installed APK files so the server can match a patch
                // to what is on the device; an app without paths sends a null main checksum.
                val apkPaths = appVersionRepository.getApkPaths(packageName)
                val apkChecksum = apkPaths?.baseApkPath?.let { path ->
                    coroutineContext.ensureActive()
                    normalizedApkRepository.getApkChecksum(path)
                }
                // Split checksums are computed only for split delta, in the order the repository
                // lists the split paths.
                val splitChecksums = if (isSplitDeltaUpdatesEnabled) {
                    apkPaths?.splitApkPaths
                        .orEmpty()
                        .map { path ->
                            coroutineContext.ensureActive()
                            normalizedApkRepository.getApkChecksum(path)
                        }
                } else {
                    emptyList()
                }
                fetchDownloadInfoWithRetry(
                    appId = appId,
                    signatures = signatures,
                    onlyDownload = onlyDownload,
                    currentVersionCode = currentVersionCode,
                    isPatchEnabled = isPatchEnabled,
                    isSplitDeltaUpdatesEnabled = isSplitDeltaUpdatesEnabled,
                    mainApkChecksum = apkChecksum,
                    splitApkChecksums = splitChecksums,
                )
            }
        }
    }

    @Suppress("LongParameterList")
    private suspend fun fetchDownloadInfoWithRetry(
        appId: Long,
        signatures: List<SignatureFingerprint>,
        onlyDownload: Boolean,
        currentVersionCode: Long?,
        isPatchEnabled: Boolean,
        isSplitDeltaUpdatesEnabled: Boolean,
        mainApkChecksum: String?,
        splitApkChecksums: List<String>,
        maxRetries: Int = 7,
    ): AppDownloadInfo {
        var retryCount = 0
        // Each loop does one attempt. Only `IOException` is retried; any other exception leaves at
        // once.
        while (true) {
            coroutineContext.ensureActive()
            try {
                // Three endpoints are chosen by the flags: plain info without patching, main-APK
                // checksum only when split delta is off, and main plus split checksums otherwise.
                return when {
                    !isPatchEnabled -> {
                        downloadInfoRepository.fetchDownloadInfo(
                            appId = appId,
                            fingerprints = signatures,
                            isUpdate = onlyDownload,
                        )
                    }
                    !isSplitDeltaUpdatesEnabled -> {
                        downloadInfoRepository.fetchDownloadInfoV4(
                            appId = appId,
                            fingerprints = signatures,
                            isUpdate = onlyDownload,
                            currentVersionCode = currentVersionCode,
                            mainApkChecksum = mainApkChecksum,
                        )
                    }
                    else -> {
                        downloadInfoRepository.fetchAppDownloadInfo(
                            appId = appId,
                            fingerprints = signatures,
                            isUpdate = onlyDownload,
                            currentVersionCode = currentVersionCode,
                            mainApkChecksum = mainApkChecksum,
                            splitApkChecksums = splitApkChecksums,
                        )
                    }
                }
            } catch (exception: IOException) {
                // With the default of 7, there are up to 8 attempts in total before the last
                // `IOException` is rethrown.
                if (retryCount >= maxRetries) {
                    throw exception
                }

                retryCount += 1
                // Exponential backoff starting at one second
                val delayMillis = 1_000L * 2.0.pow(retryCount - 1).toLong()
                // `delay` can be cancelled, so cancelling the scope ends the waiting without
                // another attempt.
                delay(delayMillis)
            }
        }
    }

    @Suppress("LongParameterList")
    private suspend fun sendDownloadAnalytics(
        download: InstallRequest.Download,
        analyticsData: AnalyticsData,
        patchEnabled: Boolean,
        splitEnabled: Boolean,
    ) {
        val downloadInfo = download.downloadInfo
        val files = downloadInfo.files
        // A file counts as PATCH only when patching is on, split delta is on or there is a single
        // file, and the file's delta info has a final APK hash. Every other file takes its type
        // from the URL extension with the query removed, so `.../app.apk?t=1` gives `apk`.
        val fileTypes = files
            .map { file ->
                when {
                    !patchEnabled -> null
                    !splitEnabled && files.size > 1 -> null
                    file.deltaUpdateInfo?.finalApkHash == null -> null
                    else -> FileType.PATCH
                } ?: file.fileInfo.url.substringBefore("?").substringAfterLast(".").let(FileType::parse)
            }
            .toSet()
        // Uses the same rules as the type mapping. A patch file counts its patch size plus its
        // signature block size, and every other file counts its full size. Example: a
        // 3_000_000-byte patch with a 4_000-byte block counts as 3_004_000.
        val fileSize = files
            .sumOf { file ->
                when {
                    !patchEnabled -> file.fileInfo.sizeBytes
                    !splitEnabled && files.size > 1 -> file.fileInfo.sizeBytes
                    file.deltaUpdateInfo?.finalApkHash == null -> file.fileInfo.sizeBytes
                    else -> {
                        // This cannot fail, because the branch above returned already if the delta
                        // info or its hash was null.
                        val deltaFileInfo = requireNotNull(file.deltaUpdateInfo)
                        deltaFileInfo.patchSizeBytes + deltaFileInfo
                            .signatureBlockSizeBytes
                    }
                }
            }
        installingAnalyticsEventsSender.sendPrepareDownloadEvent(
            packageName = download.packageName,
            filesCount = files.size,
            fileTypes = fileTypes,
            versionCode = downloadInfo.versionCode,
            versionId = downloadInfo.analyticsVersionId,
            fileSize = fileSize,
            analyticsData = analyticsData,
        )
    }
}
