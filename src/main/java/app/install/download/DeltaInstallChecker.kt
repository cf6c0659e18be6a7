/*
 * Decides how an app's installation files are requested and whether size or network limits stand
 * in the way. prepareDeltaRequest checksums the installed base APK and, for bundles, its split
 * APKs. It then hands them to invokeWithDefaults, which fixes the retry budget and calls
 * fetchWithRetry to choose one of three download-info requests. isDeltaAllowed and
 * isCellularBlocked are separate checks that read remote configuration and current network state.
 * createDownloadError turns the lack reason of a fetched AppDownloadInfo into a
 * ProcessDownloadError, and the class keeps no mutable fields of its own.
 */
package app.install.download

import app.install.data.ApkFileUtils
import app.install.data.InstallRequestQueue
import app.install.data2.InstallFilesStore
import app.install.data2.InstallInfoRepository
import app.install.error.ApkSource
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.install3.AppDownloadInfo
import app.analytics2.InstallingAnalyticsEventsSender
import app.logging.AppLogger
import app.network.constraints.NetworkPolicy
import app.network.constraints.SuspendOperation
import app.network.info.NetworkInfoProvider
import app.text.TextAppender
import com.google.android.gms.internal.play_billing.y1_2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.ApkLackReason
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.lib.network.info.model.NetworkType

internal class DeltaInstallChecker(
    val installFilesRepository: InstallFilesStore,
    private val downloadInfoRepository: InstallInfoRepository,
    val installRequestRepository: InstallRequestQueue,
    val installedAppRepository: InstalledAppsSource,
    val analyticsSender: InstallingAnalyticsEventsSender,
    val remoteConfig: StoreAppInstallRemoteConfig,
    private val networkConstraintsRepository: SuspendOperation,
    private val networkTypeRepository: NetworkInfoProvider,
    private val installedAppCatalog: InstalledAppRepository,
    private val normalizedApkRepository: ApkFileUtils,
    dispatchers: y1_2,
) {

    /**
     * Maps the lack reason to a typed error with a fixed message; fileSegments is null in every
     * branch and the given priority passes through unchanged.
     */
    fun createDownloadError(
        packageName: String,
        appDownloadInfo: AppDownloadInfo,
        priority: ApkSource,
    ): InstallRequest.ProcessDownloadError {
        return when (appDownloadInfo.apkLackReason) {
            ApkLackReason.SIGNATURES_MISMATCH -> {
                InstallRequest.ProcessDownloadError(
                    packageName = packageName,
                    errorMessage = "The signatures of the installed application and the update do not match.",
                    errorType = DownloadErrorType.SIGNATURES_MISMATCH,
                    priority = priority,
                    fileSegments = null,
                )
            }

            ApkLackReason.ABI_MISMATCH -> {
                InstallRequest.ProcessDownloadError(
                    packageName = packageName,
                    errorMessage = "The application is not compatible with the device architecture.",
                    errorType = DownloadErrorType.ABI_MISMATCH,
                    priority = priority,
                    fileSegments = null,
                )
            }

            ApkLackReason.SDK_VERSION_INCOMPATIBLE -> {
                InstallRequest.ProcessDownloadError(
                    packageName = packageName,
                    errorMessage = "The application SDK version is not compatible with the device.",
                    errorType = DownloadErrorType.SDK_VERSION_INCOMPATIBLE,
                    priority = priority,
                    fileSegments = null,
                )
            }

            else -> {
                // Catches every reason not listed above, so the message is built by TextAppender
                // from the fixed prefix and the requested versionCode.
                InstallRequest.ProcessDownloadError(
                    packageName = packageName,
                    errorMessage = TextAppender.appendLong(
                        appDownloadInfo.versionCode,
                        "There are not suitable installation files for version ",
                    ),
                    errorType = DownloadErrorType.NO_SUITABLE_INSTALLATION_FILES,
                    priority = priority,
                    fileSegments = null,
                )
            }
        }
    }

    /**
     * Returns true when the download should not proceed on the current connection.
     */
    suspend fun isCellularBlocked(isWifiOnly: Boolean): Boolean {
        val isRapidNetworkEnabled = remoteConfig.isRapidNetworkRestrictionEnabled()
        val networkPolicy = networkConstraintsRepository.perform()
        val networkType = networkTypeRepository.getNetworkType()
        // The wifi-only rule is checked first, so it can block even when the network policy is
        // unrestricted.
        return when {
            // The wifi-only flag counts only while the remote restriction is enabled; for example,
            // isWifiOnly true with the flag off on cellular falls through to the policy checks.
            isWifiOnly && isRapidNetworkEnabled && networkType == NetworkType.CELLULAR ->
                true

            // Any policy other than Restricted never blocks; otherwise blocking happens only when
            // the restricted type equals the network type, which is read again there rather than
            // reused from networkType.
            networkPolicy !is NetworkPolicy.Restricted -> false

            else -> networkPolicy.restrictedType == networkTypeRepository.getNetworkType()
        }
    }

    /**
     * A limit of zero turns the size check off, and a null base path counts as allowed; for
     * example, with a 100 000 000-byte limit a 150 000 000-byte base APK returns false.
     */
    suspend fun isDeltaAllowed(packageName: String): Boolean = runCatching {
        val maxSize = remoteConfig.getPatchingMaxApkSizeBytes()
        if (maxSize == 0L) return@runCatching true

        val path = installedAppCatalog.getApkPaths(packageName)?.baseApkPath
        (path == null || normalizedApkRepository.getApkSize(path) <= maxSize)
    }.onFailure { cause ->
        if (cause is CancellationException) throw cause
        // Cancellation is rethrown above so it is not swallowed; any other failure is logged here
        // and becomes false through getOrDefault, so delta download is skipped.
        val logger = AppLogger.logger
        logger.setTag("NewInstallFlow")
        logger.error(cause, "Cannot check source APK size for $packageName, skip delta download")
    }.getOrDefault(false)

    /**
     * Returns download info, sending checksums of the installed files when patching is allowed so
     * the server can offer a patch against them.
     */
    suspend fun prepareDeltaRequest(
        packageName: String,
        versionCode: Long,
        fingerprints: List<SignatureFingerprint>,
        isInterruptionEnabled: Boolean,
        currentVersionCode: Long?,
        isPatchAllowed: Boolean,
        isAppBundle: Boolean,
    ): AppDownloadInfo {
        // Without patching no checksums are needed, so the plain download-info request is used
        // with the defaults of invokeWithDefaults.
        if (!isPatchAllowed) {
            return invokeWithDefaults(versionCode, fingerprints, isInterruptionEnabled, currentVersionCode, isPatchAllowed = false)
        }

        // Each ensureActive before a checksum lets a cancelled job stop before starting the next
        // file.
        coroutineContext.ensureActive()
        val apkPaths = installedAppCatalog.getApkPaths(packageName)
        // When getApkPaths returns null, baseChecksum stays null and splitChecksums ends up empty.
        val baseChecksum = apkPaths?.let {
            coroutineContext.ensureActive()
            normalizedApkRepository.getApkChecksum(it.baseApkPath)
        }
        // Split checksums are computed only for bundles, in the order of splitApkPaths.
        val splitChecksums = if (isAppBundle) {
            apkPaths?.splitApkPaths?.map { splitApkPath ->
                coroutineContext.ensureActive()
                normalizedApkRepository.getApkChecksum(splitApkPath)
            }.orEmpty()
        } else {
            emptyList()
        }

        // splitChecksums travels on as the appFingerprints argument.
        return invokeWithDefaults(
            versionCode,
            fingerprints,
            isInterruptionEnabled,
            currentVersionCode,
            isPatchAllowed,
            isAppBundle,
            baseChecksum,
            splitChecksums,
        )
    }

    /**
     * Sets the retry budget to 7, giving up to eight attempts in total.
     */
    private suspend fun invokeWithDefaults(
        versionCode: Long,
        fingerprints: List<SignatureFingerprint>,
        isInterruptionEnabled: Boolean,
        currentVersionCode: Long?,
        isPatchAllowed: Boolean,
        isAppBundle: Boolean = false,
        baseChecksum: String? = null,
        appFingerprints: List<String> = emptyList(),
    ): AppDownloadInfo {
        val apiVersionCode = versionCode

        return fetchWithRetry(
            versionCode = apiVersionCode,
            fingerprints = fingerprints,
            isInterruptionEnabled = isInterruptionEnabled,
            currentVersionCode = currentVersionCode,
            isPatchAllowed = isPatchAllowed,
            isAppBundle = isAppBundle,
            baseChecksum = baseChecksum,
            appFingerprints = appFingerprints,
            retries = 7,
        )
    }

    /**
     * Exponential backoff retry on [IOException]: with seven retries waits 1, 2, 4, 8, 16, 32, 64 seconds.
     */
    private suspend fun fetchWithRetry(
        versionCode: Long,
        fingerprints: List<SignatureFingerprint>,
        isInterruptionEnabled: Boolean,
        currentVersionCode: Long?,
        isPatchAllowed: Boolean,
        isAppBundle: Boolean,
        baseChecksum: String?,
        appFingerprints: List<String>,
        retries: Int,
    ): AppDownloadInfo {
        // With patching off, fetchDownloadInfo gets no version or checksums; bundles use
        // fetchAppDownloadInfo with base and split checksums, and everything else uses
        // fetchDownloadInfoV4 with the base checksum only. versionCode is passed as appId and
        // isInterruptionEnabled as isUpdate.
        return try {
            coroutineContext.ensureActive()
            when {
                !isPatchAllowed ->
                    downloadInfoRepository.fetchDownloadInfo(
                        appId = versionCode,
                        fingerprints = fingerprints,
                        isUpdate = isInterruptionEnabled,
                    )

                isAppBundle -> downloadInfoRepository.fetchAppDownloadInfo(
                    appId = versionCode,
                    fingerprints = fingerprints,
                    isUpdate = isInterruptionEnabled,
                    currentVersionCode = currentVersionCode,
                    mainApkChecksum = baseChecksum,
                    splitApkChecksums = appFingerprints,
                )

                else -> downloadInfoRepository.fetchDownloadInfoV4(
                    appId = versionCode,
                    fingerprints = fingerprints,
                    isUpdate = isInterruptionEnabled,
                    currentVersionCode = currentVersionCode,
                    mainApkChecksum = baseChecksum,
                )
            }
        } catch (cause: IOException) {
            // Only IOException is retried; once retries reaches zero the last exception propagates
            // to the caller, and other exceptions are never caught here.
            if (retries <= 0) throw cause
            // The step counts from a budget of 7: retries 7 gives step 0 and 1 s, retries 3 gives
            // step 4 and 16 s. A larger budget such as 8 gives step -1, so 0.5 truncates to a
            // delay of 0 ms.
            val step = 6 - (retries - 1)
            // delay suspends cancellably, so cancelling during a backoff ends the retries with a
            // CancellationException.
            delay(2.0.pow(step).toLong() * 1_000L)
            // Each recursive call lowers retries by one, so depth is bounded by the starting
            // budget; all other arguments are reused unchanged.
            fetchWithRetry(
                versionCode = versionCode,
                fingerprints = fingerprints,
                isInterruptionEnabled = isInterruptionEnabled,
                currentVersionCode = currentVersionCode,
                isPatchAllowed = isPatchAllowed,
                isAppBundle = isAppBundle,
                baseChecksum = baseChecksum,
                appFingerprints = appFingerprints,
                retries = retries - 1,
            )
        }
    }
}
