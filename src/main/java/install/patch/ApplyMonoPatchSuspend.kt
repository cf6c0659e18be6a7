/*
 * Builds a new APK from the installed base APK and a downloaded mono patch, then checks the
 * result's fingerprint against the expected one. Expected failures (no base APK, no expected hash,
 * hash mismatch) are reported through reportApplyPatchFailure, and the function still returns
 * success. Only an unexpected throwable returns Result.failure. Every report and the completion
 * call pass forceReReason as isUpdateTask and inspectionOnly as isDowngradeCandidate. Old APK
 * files are deleted before the patch writes its output.
 */
package install.patch

import ru.vk.store.feature.storeapp.install.impl.domain.ApplyingPatchErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.InstallTask
import ik0.a_2
import kotlin.coroutines.cancellation.CancellationException

/**
 * Применение mono-патча: проверка исходного APK и ожидаемого хеша,
 * применение патча и сверка хеша полученного APK.
 */
internal suspend fun ApplyPatchUseCase.applyMonoPatchBody(
    packageName: String,
    request: InstallTask,
    forceReReason: Boolean,
    inspectionOnly: Boolean,
    fingerprint: String?,
): Result<Unit> {
    return try {
        // getApkPaths may return null, and the safe call turns that into a null sourcePath, so a
        // missing record and a missing base path end in the same branch.
        val sourcePaths = installedAppRepository.getApkPaths(packageName)
        val sourcePath = sourcePaths?.baseApkPath

        if (sourcePath == null) {
            reportApplyPatchFailure(
                packageName = packageName,
                installRequest = request,
                isUpdateTask = forceReReason,
                isDowngradeCandidate = inspectionOnly,
                errorType = ApplyingPatchErrorType.SOURCE_APK_NOT_AVAILABLE
            )
            // The failure has already been reported, so a Result.success here does not mean the
            // patch was applied.
            return Result.success(Unit)
        }

        // This check runs after the source check, so when both values are missing only
        // SOURCE_APK_NOT_AVAILABLE is reported.
        if (fingerprint == null) {
            reportApplyPatchFailure(
                packageName = packageName,
                installRequest = request,
                isUpdateTask = forceReReason,
                isDowngradeCandidate = inspectionOnly,
                errorType = ApplyingPatchErrorType.HASH_UNAVAILABLE
            )
            return Result.success(Unit)
        }

        // Both the patch and the signature block are looked up by the task's versionCode plus
        // packageName, the same key used for the output directory.
        val patchPath = patchFilesRepository.getPatchPath(request.versionCode, packageName)
        val signaturePath = patchFilesRepository.getSignatureBlockPath(request.versionCode, packageName)

        // Удаляем старые APK перед применением патча
        installFilesRepository.deleteApkFiles(packageName)

        // Путь для сохранения нового APK
        val outputApkPath = "${installFilesRepository.patchApplier.getPatchBinPath(request.versionCode, packageName)}/0.apk"

        // Применяем патч
        val monoPathResult = installFilesRepository.patchApplier.applyMonoPatch(
            sourcePath = sourcePath,
            targetPath = outputApkPath,
            patchPath = patchPath,
            signaturePath = signaturePath
        )

        // Считаем хеш готового APK
        val finalHash = fingerprintCalculator.calculate(monoPathResult)

        // The comparison is exact string equality, so hashes that differ only in letter case count
        // as a mismatch.
        if (finalHash != fingerprint) {
            reportApplyPatchFailure(
                packageName = packageName,
                installRequest = request,
                isUpdateTask = forceReReason,
                isDowngradeCandidate = inspectionOnly,
                errorType = ApplyingPatchErrorType.HASH_MISMATCH
            )
            return Result.success(Unit)
        }

        // This is reached only when the computed hash equals the expected fingerprint.
        handlePatchComplete(
            packageName = packageName,
            installRequest = request,
            isUpdateTask = forceReReason,
            isDowngradeCandidate = inspectionOnly
        )

        Result.success(Unit)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the coroutine stops normally instead of being reported
        // as an UNKNOWN patch error.
        throw e
    } catch (e: Throwable) {
        // Any other throwable lands here, including one from deleting files, applying the patch or
        // hashing, and it is attached as the cause.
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
        // This is the only path that returns Result.failure.
        Result.failure(e)
    }
}
