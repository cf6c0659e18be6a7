/*
 * Applies a delta patch to each installed split APK in the present install state. For each delta
 * it finds the source APK by normalized hash, patches it, and checks the output against
 * finalApkHash. Processing stops at the first problem, which is reported through
 * reportApplyPatchFailure. handlePatchComplete runs only after every delta passes. Unexpected
 * throwables are reported as UNKNOWN and swallowed, and cancellation is rethrown.
 */
package install.patch

import g0.q1_2
import java.util.concurrent.CancellationException
import app.install3.DownloadSpec
import ik0.a_2
import kotlin.coroutines.coroutineContext
import ru.vk.store.feature.storeapp.install.impl.domain.ApplyingPatchErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallTask

/**
 * Применение split-патчей: для каждого delta-файла ищем исходный APK
 * по нормализованному хешу, применяем патч и сверяем итоговый хеш.
 */
internal suspend fun ApplyPatchUseCase.applySplitPatchesBody(
    state: InstallFilesState.Present,
    packageName: String,
    request: InstallTask,
    forceReReason: Boolean,
    inspectionOnly: Boolean,
) {
    try {
        // Only DeltaDownload entries from state.files are considered, and other download kinds are
        // ignored.
        val deltaFiles = resolveDeltaFiles(state.files.filterIsInstance<DownloadSpec.DeltaDownload>())

        // Проверяем наличие обязательных полей
        if (hasMissingHashes(deltaFiles)) {
            reportApplyPatchFailure(
                packageName = packageName,
                installRequest = request,
                isUpdateTask = forceReReason,
                isDowngradeCandidate = inspectionOnly,
                errorType = ApplyingPatchErrorType.HASH_UNAVAILABLE
            )
            return
        }

        // The map is keyed by normalized APK hash and may be null. Through the safe call below, a
        // null map makes the first delta fail as SOURCE_APK_NOT_AVAILABLE.
        val updatedFingerprints = buildExistingFileMap(packageName, deltaFiles)

        for (file in deltaFiles) {
            q1_2.g(coroutineContext)
            // A delta whose normApkHash has no entry means no installed APK matches its source, so
            // the loop ends after reporting.
            val patchFingerprint = updatedFingerprints?.get(file.normApkHash)
            if (patchFingerprint == null) {
                reportApplyPatchFailure(
                    packageName = packageName,
                    installRequest = request,
                    isUpdateTask = forceReReason,
                    isDowngradeCandidate = inspectionOnly,
                    errorType = ApplyingPatchErrorType.SOURCE_APK_NOT_AVAILABLE,
                    message = "No source APK for normalized hash ${file.normApkHash}"
                )
                return
            }

            // applySplitPatch returns the hash of the produced APK, which is compared as a string
            // with the delta's finalApkHash.
            val actualHash = applySplitPatch(file, patchFingerprint)
            val expectedHash = file.finalApkHash

            if (actualHash != expectedHash) {
                reportApplyPatchFailure(
                    packageName = packageName,
                    installRequest = request,
                    isUpdateTask = forceReReason,
                    isDowngradeCandidate = inspectionOnly,
                    errorType = ApplyingPatchErrorType.HASH_MISMATCH,
                    message = "Delta APK hash mismatch: ${file.filePath}, expected=$expectedHash, actual=$actualHash"
                )
                return
            }
        }

        // This is reached only when every delta matched. With no deltas, it runs right away,
        // provided hasMissingHashes allows an empty list.
        handlePatchComplete(packageName, request, forceReReason, inspectionOnly)
    } catch (e: CancellationException) {
        // java.util.concurrent.CancellationException is the same type that coroutines use for
        // cancellation on the JVM.
        throw e
    } catch (e: Throwable) {
        // The exception is not rethrown, so the caller sees a normal return after the report.
        reportApplyPatchFailure(
            packageName = packageName,
            installRequest = request,
            isUpdateTask = forceReReason,
            isDowngradeCandidate = inspectionOnly,
            errorType = ApplyingPatchErrorType.UNKNOWN,
            cause = e
        )
        a_2.a.q("NewInstallFlow")
        a_2.a.h(e)
    }
}
