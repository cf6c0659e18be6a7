/*
 * Applies a downloaded patch to the installed app in a background coroutine, then queues either a
 * completed-download request or a full re-download. startApplyPatch returns a PatchApplying state
 * at once. The launched work first checks that the installed version still matches the version the
 * patch was built from. A Present file state then takes the multi-file path: each changed split is
 * rebuilt from the installed APK whose checksum matches, and its hash is verified. Any other state
 * goes through applyMonoPatch, which rebuilds one base APK. Success ends in
 * processDownloadCompleted and each detected failure in reportApplyPatchFailure, while
 * cancellation is rethrown rather than reported.
 */
package install.patch

import app.analytics2.InstallingAnalyticsEventsSender
import app.coroutine.CoroutineDispatchers
import app.digest.FileHasher
import app.install.data.ApkFileUtils
import app.install.data.InstallRequestQueue
import app.install.data2.InstallFilesStore
import app.install.data2.PatchFilesStore
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.install3.DownloadSpec
import app.logging.AppLogger
import errors.ErrorReporter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.feature.storeapp.install.impl.domain.ApplyingPatchErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import java.io.File
import kotlin.coroutines.coroutineContext

internal class ApplyPatchUseCase(
    private val installFilesRepository: InstallFilesStore,
    private val patchFilesRepository: PatchFilesStore,
    private val patchInfoRepository: InstalledAppRepository,
    private val installedAppRepository: InstalledAppsSource,
    private val installRequestRepository: InstallRequestQueue,
    private val fingerprintCalculator: FileHasher,
    private val installingAnalyticsEventsSender: InstallingAnalyticsEventsSender,
    private val nonFatalErrorSender: ErrorReporter,
    private val normalizedApkRepository: ApkFileUtils,
    private val dispatchers: CoroutineDispatchers
) {
    /**
     * Returns synchronously, before the launched coroutine has done anything, so the returned
     * state never reflects the outcome. The work runs in the caller's scope, so cancelling that
     * scope also cancels patching.
     */
    fun startApplyPatch(
        installState: InstallState,
        packageName: String,
        installOnForeground: Boolean,
        rapidFlow: Boolean,
        ignoreInstallConstraints: Boolean,
        sessionId: Int?,
        onlyDownload: Boolean,
        scope: CoroutineScope,
        modifiedPatchApkHash: String?,
        sourceVersionCode: Long?,
        installFilesState: InstallFilesState,
    ): InstallState.PatchApplying {
        scope.launch {
            val sourceInstallInfo = patchInfoRepository.getInstallSourceInfo(packageName)
            // This event is sent before the version check, so it is recorded even when the patch
            // is then rejected; patchId is the installer from the source info, or null when that
            // info is absent.
            installingAnalyticsEventsSender.sendPatchApplyEvent(
                packageName = packageName,
                targetVersion = installState.versionCode,
                analyticsData = installState.analyticsData,
                patchId = sourceInstallInfo?.installer,
            )
            // Null when the app is not installed. For example, sourceVersionCode 120 against an
            // installed 121 takes the SOURCE_APP_VERSION_CHANGED branch below.
            val installedAppVersion = installedAppRepository.getInstalledApp(packageName)?.versionCode
            // The patch is only valid for the app version it was built against
            if (sourceVersionCode == installedAppVersion) {
                // Present selects the per-file delta path; every other file state falls back to a
                // single base-APK patch.
                when (installFilesState) {
                    is InstallFilesState.Present -> {
                        // Hashing and rebuilding APKs is blocking file work, so it runs on the IO
                        // dispatcher.
                        withContext(dispatchers.io) {
                            // Only DeltaDownload entries are considered, and entries whose output
                            // file already exists with the final hash are dropped, so a retried
                            // run rebuilds only what is still missing or wrong.
                            val changedPatches = filterChangedFiles(installFilesState.files.filterIsInstance<DownloadSpec.DeltaDownload>())
                            // Maps each installed APK's checksum to its path. It is an empty map
                            // when nothing changed, and null when the installed APK paths are
                            // unknown or none of them is a file.
                            val existingFiles = buildExistingFileMap(packageName, changedPatches)
                            // Checked before any rebuild, so a missing source hash or absent
                            // installed APKs fails fast with UNKNOWN. If no patch changed, the map
                            // is empty, the loop below does nothing and the flow goes straight to
                            // success.
                            if (existingFiles == null || hasEmptyHash(changedPatches)) {
                                reportApplyPatchFailure(
                                    packageName = packageName,
                                    installState = installState,
                                    onlyDownload = onlyDownload,
                                    installOnForeground = installOnForeground,
                                    errorType = ApplyingPatchErrorType.UNKNOWN,
                                )
                            } else {
                                runCatching {
                                    // Each patch is rebuilt from the installed APK whose checksum
                                    // equals its normApkHash. getValue throws when no installed
                                    // APK has that checksum, and check throws on a hash mismatch.
                                    // Both land in onFailure, and the loop stops at the first
                                    // failing patch.
                                    changedPatches.forEach { patch ->
                                        check(verifyPatchFile(patch, existingFiles.getValue(patch.normApkHash.orEmpty())) == patch.finalApkHash)
                                    }
                                }.onSuccess {
                                    processDownloadCompleted(
                                        packageName = packageName,
                                        installState = installState,
                                        onlyDownload = onlyDownload,
                                        installOnForeground = installOnForeground,
                                    )
                                }.onFailure {
                                    // runCatching also captures coroutine cancellation; rethrowing
                                    // keeps a cancelled job from being reported as a patch error
                                    // and from queueing a re-download.
                                    if (it is CancellationException) throw it
                                    reportApplyPatchFailure(
                                        packageName = packageName,
                                        installState = installState,
                                        onlyDownload = onlyDownload,
                                        installOnForeground = installOnForeground,
                                        errorType = ApplyingPatchErrorType.UNKNOWN,
                                        throwable = it
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // The Result returned by applyMonoPatch is not used here; it reports
                        // success or failure itself.
                        applyMonoPatch(
                            packageName = packageName,
                            installState = installState,
                            onlyDownload = onlyDownload,
                            installOnForeground = installOnForeground,
                            modifiedPatchApkHash = modifiedPatchApkHash,
                        )
                    }
                }
            } else {
                reportApplyPatchFailure(
                    packageName = packageName,
                    installState = installState,
                    onlyDownload = onlyDownload,
                    installOnForeground = installOnForeground,
                    errorType = ApplyingPatchErrorType.SOURCE_APP_VERSION_CHANGED,
                    errorMessage = "Source app version changed: expected=$sourceVersionCode, actual=$installedAppVersion",
                )
            }
        }
        // modifiedPatchApkHash is stored as patchedApkHash and installFilesState as
        // installFilesMetadata. The other fields are copied from the incoming state or the
        // arguments.
        return InstallState.PatchApplying(
            appId = installState.appId,
            appName = installState.appName,
            versionCode = installState.versionCode,
            installOnForeground = installOnForeground,
            rapidFlow = rapidFlow,
            priority = installState.priority,
            analyticsData = installState.analyticsData,
            ignoreInstallConstraints = ignoreInstallConstraints,
            sessionId = sessionId,
            patchedApkHash = modifiedPatchApkHash,
            onlyDownload = onlyDownload,
            sourceAppVersionCode = sourceVersionCode,
            installFilesMetadata = installFilesState,
        )
    }

    /**
     * Rebuilds the app as "0.apk" in the version directory from the installed base APK, the patch
     * binary and the signature block. It then compares the resulting hash with
     * modifiedPatchApkHash and routes to completion or failure. The returned Result wraps the
     * string produced by createNewVersionApk.
     */
    private suspend fun applyMonoPatch(
        packageName: String,
        installState: InstallState,
        onlyDownload: Boolean,
        installOnForeground: Boolean,
        modifiedPatchApkHash: String?,
    ): Result<String> =
        withContext(dispatchers.io) {
            // Split APKs are ignored on this path; only the base APK serves as the patch source.
            val oldArchiveAppInfo = patchInfoRepository.getApkPaths(packageName)?.baseApkPath
            val versionCode = installState.versionCode

            runCatching {
                // requireNotNull sits inside runCatching, so a missing installed APK becomes a
                // reported UNKNOWN failure carrying its message instead of crashing the coroutine.
                installFilesRepository.installFilesDataSource.createNewVersionApk(
                    normApkPath = requireNotNull(oldArchiveAppInfo) { "No installed APK of $packageName" },
                    outApkPath = installFilesRepository.installFilesDataSource.getVersionPath(versionCode, packageName) + "/0.apk",
                    deltaPath = patchFilesRepository.getPatchBinPath(versionCode, packageName),
                    signatureBlockPath = patchFilesRepository.getSignatureBlockBinPath(versionCode, packageName),
                )
            }.onSuccess {
                // The string returned by createNewVersionApk is hashed with the same resolver used
                // on output file paths elsewhere.
                val calculatedHash = fingerprintCalculator.resolve(it)
                // A null expected hash skips verification entirely. For example, expected "a" and
                // calculated "b" produce the error message "Expected hash a, actual b".
                if (modifiedPatchApkHash != null && calculatedHash != modifiedPatchApkHash) {
                    reportApplyPatchFailure(
                        packageName = packageName,
                        installState = installState,
                        onlyDownload = onlyDownload,
                        installOnForeground = installOnForeground,
                        errorType = ApplyingPatchErrorType.UNKNOWN,
                        errorMessage = "Expected hash $modifiedPatchApkHash, actual $calculatedHash",
                    )
                } else {
                    processDownloadCompleted(
                        packageName = packageName,
                        installState = installState,
                        onlyDownload = onlyDownload,
                        installOnForeground = installOnForeground
                    )
                }
            }.onFailure {
                if (it is CancellationException) throw it
                reportApplyPatchFailure(
                    packageName = packageName,
                    installState = installState,
                    onlyDownload = onlyDownload,
                    installOnForeground = installOnForeground,
                    errorType = ApplyingPatchErrorType.UNKNOWN,
                    throwable = it
                )
            }
        }

    /**
     * Writes the rebuilt APK to patch.filePath and returns its hash; the caller compares that hash
     * with finalApkHash. Arguments are passed positionally, so their order must follow
     * createNewVersionApk's parameter order.
     */
    private suspend fun verifyPatchFile(patch: DownloadSpec.DeltaDownload, sourceApkPath: String): String {
        installFilesRepository.installFilesDataSource.createNewVersionApk(
            sourceApkPath,
            patch.filePath,
            patch.patchPath,
            patch.signatureBlockPath,
        )
        // Stops after the potentially long rebuild and before hashing if the job was cancelled
        // meanwhile.
        coroutineContext.ensureActive()
        return fingerprintCalculator.resolve(patch.filePath)
    }

    /**
     * Sends the applied event and then hands off to the install queue. The queued request carries
     * the target version, flags, analytic id and priority from the state.
     */
    private suspend fun processDownloadCompleted(
        packageName: String,
        installState: InstallState,
        onlyDownload: Boolean,
        installOnForeground: Boolean,
    ) {
        installingAnalyticsEventsSender.sendPatchAppliedEvent(
            packageName = packageName,
            finishedVersion = installState.versionCode,
            analyticsData = installState.analyticsData
        )
        installRequestRepository.enqueue(
            InstallRequest.ProcessDownloadCompleted(
                packageName = packageName,
                versionCode = installState.versionCode,
                onlyDownload = onlyDownload,
                installOnForeground = installOnForeground,
                analyticId = installState.analyticsData.analyticId,
                priority = installState.priority,
            )
        )
    }

    // Files already present with the expected hash are skipped
    private suspend fun filterChangedFiles(patches: List<DownloadSpec.DeltaDownload>) =
        patches.filter { patch ->
            coroutineContext.ensureActive()
            // A missing file is kept without hashing. An existing file is kept only if its hash
            // differs from finalApkHash, so a file already matching is skipped.
            val file = File(patch.filePath)
            !file.isFile || fingerprintCalculator.resolve(patch.filePath) != patch.finalApkHash
        }

    /**
     * The list is only checked for emptiness. Keys come from getApkChecksum. If two installed APKs
     * share a checksum, the later path overwrites the earlier one.
     */
    private suspend fun buildExistingFileMap(packageName: String, filesToDownload: List<*>): Map<String, String>? =
        if (filesToDownload.isEmpty()) {
            emptyMap()
        } else {
            coroutineContext.ensureActive()
            patchInfoRepository.getApkPaths(packageName)
                ?.let { paths ->
                    listOf(paths.baseApkPath) + (paths.splitApkPaths ?: emptyList())
                }
                ?.filter { File(it).isFile }
                ?.takeIf { it.isNotEmpty() }
                ?.let { existingFiles ->
                    buildMap(existingFiles.size.coerceAtLeast(16)) {
                        existingFiles.forEach { path ->
                            put(
                                key = normalizedApkRepository.getApkChecksum(path),
                                value = path
                            )
                        }
                    }
                }
        }

    /**
     * True if any patch has a null or blank normApkHash.
     */
    private fun hasEmptyHash(filesToDownload: List<DownloadSpec.DeltaDownload>) = filesToDownload.any {
        it.normApkHash.isNullOrBlank()
    }

    /**
     * Builds the message "Apply patch failed with error <type>", adding ": <detail>" where
     * errorMessage wins over the throwable's message. It then reports a non-fatal error, sends an
     * analytics error event, queues a ReDownload and logs the message.
     */
    private fun reportApplyPatchFailure(
        packageName: String,
        installState: InstallState,
        onlyDownload: Boolean,
        installOnForeground: Boolean,
        errorType: ApplyingPatchErrorType,
        throwable: Throwable? = null,
        errorMessage: String? = null,
    ) {
        val message = buildString {
            append("Apply patch failed with error ${errorType.name}")
            (errorMessage ?: throwable?.message)
                ?.let {
                    append(": $it")
                }
        }
        // Wrapped in a RuntimeException with the original throwable as cause; the cause is null
        // for hash and version mismatches.
        nonFatalErrorSender.sendNonFatal(RuntimeException(message, throwable))
        installingAnalyticsEventsSender.sendPatchErrorEvent(
            packageName = packageName,
            errorMessage = message,
            analyticsData = installState.analyticsData,
            applyingPatchErrorType = errorType
        )
        val priority = installState.priority
        // Each profile entry read for the package is turned into a SHA-256 fingerprint. If the
        // read returns null or any hashing step throws, the re-download gets an empty fingerprint
        // list rather than failing.
        val patchSignatures = patchInfoRepository.readProfiles(packageName)
            ?.runCatching {
                map { SignatureFingerprint(fingerprintCalculator.sha256(it)) }
            }
            ?.getOrNull()
            ?: emptyList()
        // The failed patch is replaced by a full re-download, carrying the installed app's
        // fingerprints and the original priority.
        installRequestRepository.enqueue(
            InstallRequest.ReDownload(
                packageName = packageName,
                onlyDownload = onlyDownload,
                installedAppFingerprints = patchSignatures,
                installOnForeground = installOnForeground,
                priority = priority,
            )
        )
        // The tag is set first so the following log line is written under it.
        AppLogger.tag("NewInstallFlow")
        AppLogger.log(message)
    }
}
