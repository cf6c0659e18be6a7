/*
 * Handles a request to check downloaded files by moving a Downloading install into a
 * DownloadedFilesCheck state and starting a background coroutine that hashes each listed file. The
 * coroutine compares each computed hash with the expected one carried by the action and stops at
 * the first mismatch or read error. It then enqueues the next install request: apply patch or
 * download completed on success, or a checksum-mismatch download error otherwise. The new state is
 * returned at once; the outcome only arrives later through the request queue.
 */
package app.install.check

import app.coroutine.CoroutineDispatchers
import app.digest.FileHasher
import app.install.data.InstallRequestQueue
import app.logging.AppLogger
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

internal class ValidateDownloadedFilesChecksumUseCase(
    private val installRequestRepository: InstallRequestQueue,
    private val hashCalculator: FileHasher,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * Reducer step: any state other than Downloading is returned as it is and no check is started,
     * so a repeated or late action does nothing.
     */
    fun reduce(
        action: InstallRequest.CheckDownloadedFiles,
        state: InstallState,
        sideEffectScope: CoroutineScope,
    ): InstallState {
        return if (state is InstallState.Downloading) {
            // Copies every field of the Downloading state and adds the reference hashes and
            // patched APK hash from the action; the coroutine reads from this new state, not the
            // old one.
            val newState =
                InstallState.DownloadedFilesCheck(
                    appId = state.appId,
                    appName = state.appName,
                    versionCode = state.versionCode,
                    priority = state.priority,
                    installOnForeground = state.installOnForeground,
                    analyticsData = state.analyticsData,
                    rapidFlow = state.rapidFlow,
                    usePatch = state.usePatch,
                    onlyDownload = state.onlyDownload,
                    ignoreInstallConstraints = state.ignoreInstallConstraints,
                    referenceFilesHashes = action.filesHashes,
                    patchedApkHash = action.patchedApkHash,
                    sourceAppVersionCode = state.sourceAppVersionCode,
                    installFilesMetadata = state.installFilesMetadata,
                    sessionId = state.sessionId,
                )
            AppLogger.tag("NewInstallFlow")

            AppLogger.log(
                "ValidateDownloadedFilesChecksumUseCase called by ${state::class.java}!"
            )

            val packageName = action.packageName
            // Hashing runs on the background dispatcher in sideEffectScope, so reduce returns
            // before any file is read.
            sideEffectScope.launch(dispatchers.background()) {
                val analyticId = newState.analyticsData.analyticId

                // Starts true, so an empty hash list, or one holding only nulls, counts as
                // success.
                var checkSuccess = true
                for (fileHash in newState.referenceFilesHashes) {
                    // Null entries are skipped rather than failing the check.
                    if (fileHash == null) {
                        continue
                    }
                    val expectedHash = fileHash.hash
                    // A file that cannot be read counts as a failed check.
                    val actualHash =
                        try {
                            hashCalculator.resolve(fileHash.fullPath)
                        } catch (error: IOException) {
                            AppLogger.tag("NewInstallFlow")

                            AppLogger.error(error)

                            checkSuccess = false
                            break
                        }

                    // Plain String equality: the computed hash must match the expected text
                    // exactly, including letter case.
                    if (actualHash == expectedHash) {
                        continue
                    }

                    AppLogger.tag("NewInstallFlow")

                    AppLogger.log(
                        "Incorrect files, expect: $expectedHash, actual: $actualHash"
                    )

                    // Stops at the first bad file; the remaining files are not hashed.
                    checkSuccess = false
                    break
                }

                val request =
                    if (checkSuccess) {
                        // usePatch picks the next step: a patch request when set, otherwise the
                        // download is treated as completed.
                        if (newState.usePatch) {
                            InstallRequest.ApplyPatch(
                                packageName = packageName,
                                versionCode = newState.versionCode,
                                onlyDownload = newState.onlyDownload,
                                installOnForeground = newState.installOnForeground,
                                analyticId = analyticId,
                                priority = newState.priority,
                            )
                        } else {
                            InstallRequest.ProcessDownloadCompleted(
                                packageName = packageName,
                                versionCode = newState.versionCode,
                                onlyDownload = newState.onlyDownload,
                                installOnForeground = newState.installOnForeground,
                                analyticId = analyticId,
                                priority = newState.priority,
                            )
                        }.also { request ->
                            AppLogger.tag("NewInstallFlow")

                            AppLogger.log(
                                "ValidateDownloadedFilesChecksumUseCase: " +
                                    "create InstallRequest.${request::class.simpleName}" +
                                    " for $packageName, analyticId = $analyticId"
                            )
                        }
                    } else {
                        // An unreadable file and a hash mismatch both end here, with the same
                        // CHECKSUM_MISMATCH type and message.
                        InstallRequest
                            .ProcessDownloadError(
                                packageName = packageName,
                                errorMessage = "Incorrect installing files hashes",
                                errorType = DownloadErrorType.CHECKSUM_MISMATCH,
                                priority = newState.priority,
                                fileSegments = null,
                            ).also {
                                AppLogger.tag("NewInstallFlow")

                                AppLogger.log(
                                    "ValidateDownloadedFilesChecksumUseCase: " +
                                        "create InstallRequest.ProcessDownloadError" +
                                        " for $packageName, analyticId = $analyticId"
                                )
                            }
                    }

                // The coroutine's only output; the queue's consumer drives the next state change.
                installRequestRepository.enqueue(request)
            }
            // Returned before the background check has finished.
            newState
        } else {
            state
        }
    }
}
