/*
 * Resolves a paused download into the next install request and enqueues it. Inside a guarded block
 * it checks network limits, decides between a delta and a full APK, asks prepareDeltaRequest for
 * download data, and compares the requested, server and installed version codes to choose between
 * cancelling, reporting an error or downloading. Whatever the block returns is enqueued on
 * installRequestRepository. A thrown failure other than cancellation becomes a
 * ProcessDownloadError typed NETWORK or UNKNOWN.
 */
package app.install.download

import app.download2.DownloadNotification
import logging.AppLogger
import network.client.NetworkException
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import java.util.concurrent.CancellationException

internal suspend fun DeltaInstallChecker.resumeDownload(
    packageName: String,
    request: InstallState.PendingResumeDownload,
    isDeltaDownloadingRestrictedByNetworkConstraint: Boolean
) {
    // Cancellation is rethrown; any other failure is reported as a download error
    val resolverResult: Result<InstallRequest> = try {
        Result.success(run {
            AppLogger.resetTag("NewInstallFlow")
            AppLogger.d("Resolve url for $packageName split apk ")
            // A negative appId throws IllegalStateException, which the catch below turns into an
            // UNKNOWN error request.
            check(request.appId >= 0) { "appId must be >= 0" }
            if (!request.bypassNetworkRestriction) {
                // This check runs only when the request does not bypass network limits. A block
                // here ends in a CancelDownload with reason network_switch, not in an error.
                if (isCellularBlocked(request.rapidFlow)) {
                    return@run InstallRequest.CancelDownload(
                        packageName,
                        mapOf("termination_reason" to "network_switch")
                    )
                }
            }
            val oldVersionCode =
                installedAppRepository.getInstalledApp(packageName)?.versionCode
            // Any one of these three flags forces a full APK. That turns off both delta checks
            // below and is passed on as isInterruptionEnabled.
            val isForceDownloadFullApk =
                request.universalApkRequired
                        || request.universalApkReDownloading
                        || isDeltaDownloadingRestrictedByNetworkConstraint
            val isSplitDeltaUpdate = if (!isForceDownloadFullApk) {
                remoteConfig.isSplitDeltaUpdatesEnabled()
            } else false

            val isDeltaUpdateAvailable = if (!isForceDownloadFullApk) {
                // Enabling split delta updates alone is enough to make a delta available.
                remoteConfig.isDeltaUpdatesEnabled() || isSplitDeltaUpdate
            } else false

            // When no delta is offered, the estimation counts as valid, so the Download request
            // gets isSourceApkSizeAllowed = true.
            val isValidDeltaEstimation = if (isDeltaUpdateAvailable) {
                isDeltaAllowed(packageName)
            } else true // short-circuiting
            val withDelta = isDeltaUpdateAvailable && isValidDeltaEstimation
            val data = prepareDeltaRequest(
                packageName = packageName,
                versionCode = request.appId,
                fingerprints = request.currentFingerprints,
                isInterruptionEnabled = isForceDownloadFullApk,
                currentVersionCode = oldVersionCode,
                isPatchAllowed = withDelta,
                isAppBundle = isSplitDeltaUpdate
            )
            val serverVersion = data.versionCode
            val updateVersion = request.versionCode

            // When the server offers another version, the files already downloaded no longer match
            // it, so they are deleted before anything else happens.
            if (updateVersion != serverVersion) {
                installFilesRepository.deleteApkFiles(packageName)
            }

            // A server version that is not newer than the installed one ends in an error. For
            // example, installed 10, requested 12 and server 11 gives ROLLOUT_STOPPED. Requested
            // 10 and server 10 gives ALREADY_INSTALLED, as does any request with version -1.
            if (oldVersionCode != null && serverVersion <= oldVersionCode) {
                return@run InstallRequest.ProcessDownloadError(
                    packageName = packageName,
                    errorMessage = """
                            Error when resume download app with version
                            $updateVersion and $oldVersionCode version already installed,
                            server offered $serverVersion
                            """.trimIndent(),
                    errorType = when {
                        oldVersionCode != null
                                && updateVersion != -1L
                                && updateVersion > serverVersion
                                && updateVersion > oldVersionCode ->
                            DownloadErrorType.ROLLOUT_STOPPED

                        else -> DownloadErrorType.ALREADY_INSTALLED
                    },
                    priority = request.priority,
                    fileSegments = null,
                )
            }
            // When the server returns no files, createDownloadError builds the error request from
            // data.
            if (data.files.isEmpty()) {
                return@run createDownloadError(
                    packageName,
                    data,
                    priority = request.priority
                )
            }

            val installRequest = InstallRequest.Download(
                packageName = packageName,
                downloadInfo = data,
                sourceAppVersionCode = if (withDelta) {
                    oldVersionCode
                } else null,
                onlyDownload = request.onlyDownload,
                installOnForeground = request.installOnForeground,
                notification = if (request.rapidFlow) null else DownloadNotification(
                    title = request.appName,
                    deeplink = "appshop://catalog.shop.example/app/$packageName"
                ),
                priority = request.priority,
                sessionId = null,
                isSourceApkSizeAllowed = isValidDeltaEstimation,
            )
            installRequest
        })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The failure is kept in the Result so that onFailure below can map it to an error
        // request.
        Result.failure(e)
    }
    resolverResult.onSuccess {
        installRequestRepository.enqueue(request = it)
    }.onFailure { cause ->
        val error = cause.message.toString()
        val type = when (cause) {
            is NetworkException -> DownloadErrorType.NETWORK
            else -> DownloadErrorType.UNKNOWN
        }
        // This path keeps the paused request's fileSegments, unlike the version-conflict error
        // above, which passes null.
        installRequestRepository.enqueue(
            request = InstallRequest.ProcessDownloadError(
                packageName = packageName,
                errorMessage = error,
                errorType = type,
                priority = request.priority,
                fileSegments = request.fileSegments
            )
        )
    }
}
