/*
 * A WorkManager coroutine worker rebuilds the APK for a target version by applying a GDiff patch
 * to a copy of the app's own APK. It reads the target version, APK size, APK hash and patch hash
 * from its input data, and fails with INPUT_DATA if any of them is missing. The pipeline first
 * checks the patch file's hash and extracts the self APK, then patches and checks the output's
 * hash. Each step reports a Failed value or null, and errorMapper turns a failure into the
 * worker's output data. Cancellation is rethrown rather than reported.
 */
package ru.vk.store.feature.rustore.update.impl.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.resolver.StringResolver
import app.rustore.update.PatchInfoMapper
import app.rustore.update.PatchingErrorWorkData
import app.rustore.update.RuStoreApkRepository
import app.rustore.update3.PatchInfo
import delta.patch.GDiffPatcher
import logging.AppLogger
import kotlinx.coroutines.CancellationException
import java.io.File
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.feature.rustore.update.impl.domain.UpdateProcessState.Failed

internal class ApplyPatchWorker(
    private val apkRepository: RuStoreApkRepository,
    private val patcher: GDiffPatcher,
    private val cryptoProvider: StringResolver,
    private val errorMapper: PatchingErrorWorkData,
    appContext: Context,
    workerParams: WorkerParameters,
    patchInfoMapper: PatchInfoMapper,
) : CoroutineWorker(appContext, workerParams) {

    // null when any of the input values is missing
    private val patchInfo = run {
        // -1 is the default for an absent key, so an input of exactly -1 also counts as missing
        // and yields a null patchInfo.
        val version = inputData.getLong(
            "target_version", -1,
        ).takeIf { it != -1L } ?: return@run null

        val apkSize = inputData.getLong(
            "apk_size", -1,
        ).takeIf { it != -1L } ?: return@run null

        val apkHash = inputData.getString(
            "apk_hash",
        ) ?: return@run null

        val patchHash = inputData.getString(
            "patch_hash",
        ) ?: return@run null

        PatchInfo(
            version,
            apkSize,
            apkHash,
            patchHash,
        )
    }

    override suspend fun doWork(): Result {
        AppLogger.setTag("RuStoreUpdateProcess")
        AppLogger.info("ApplyPatchWorker started")
        // patchInfo is a val, so after this check it is smart-cast to non-null for the rest of
        // doWork.
        if (patchInfo == null) {
            AppLogger.setTag("RuStoreUpdateProcess")
            AppLogger.warning("ApplyPatchWorker invalid input data")
            return Result.failure(errorMapper.producePatchingFailure(PatchingErrorType.INPUT_DATA, null))
        }

        try {
            val error = runPatchPipeline(patchInfo)

            if (error == null) {
                AppLogger.setTag("RuStoreUpdateProcess")
                AppLogger.info("ApplyPatchWorker completed successfully for version=" + patchInfo.targetVersion)
                return Result.success()
            } else {
                AppLogger.setTag("RuStoreUpdateProcess")
                AppLogger.error("ApplyPatchWorker failed with error=" + error.errorType + " for version=" + patchInfo.targetVersion)
                return Result.failure(errorMapper.producePatchingFailure(error.errorType, error.errorMessage))
            }
        } catch (e: CancellationException) {
            AppLogger.setTag("RuStoreUpdateProcess")
            AppLogger.exception(e, "ApplyPatchWorker cancelled for version=" + patchInfo.targetVersion)
            throw e
        }
    }

    companion object {
        private const val BASE_APK_NAME = "/self.apk"
        private const val PATCH_NAME = "/0.patch"
    }

    /**
     * The self APK goes to storageDir plus "/self.apk" and the patch is read from
     * versionDir(target) plus "/0.patch". Both are deleted only on success; a patch error leaves
     * both files in place.
     */
    private suspend fun runPatchPipeline(info: PatchInfo): Failed? {
        val inputPath = apkRepository.getStorageDir() + BASE_APK_NAME
        val patchFilePath = apkRepository.getVersionDir(info.targetVersion) + PATCH_NAME

        val extractErr = verifyAndExtractSelfApk(info, patchFilePath, inputPath)
        if (extractErr != null) {
            // Wrapped in runCatching so that a failed delete cannot hide the extraction error
            // being returned.
            runCatching { File(inputPath).delete() }
            return extractErr
        }

        val patchErr = applyAndVerifyPatch(info, inputPath, patchFilePath)
        if (patchErr == null) {
            runCatching { File(patchFilePath).delete() }
            runCatching { File(inputPath).delete() }
        }
        return patchErr
    }

    private suspend fun applyAndVerifyPatch(
        info: PatchInfo, inputPath: String, patchPath: String,
    ): Failed? {
        val outputPath = apkRepository.getApkPath(info.targetVersion)

        // The return inside onFailure is a non-local return, so it exits applyAndVerifyPatch with
        // APPLY_PATCH and the hash check is skipped.
        runCatching {
            patcher.patch(inputPath, patchPath, outputPath)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            return Failed(PatchingErrorType.APPLY_PATCH, throwable.message)
        }

        // If hashing throws, actualHash is null. That never equals the non-null expected hash, so
        // an unreadable output is reported as APK_CORRUPTED.
        val actualHash = runCatching { cryptoProvider.resolve(outputPath) }.getOrNull()
        return if (actualHash != info.apkHash) {
            Failed(PatchingErrorType.APK_CORRUPTED, null)
        } else null
    }

    private suspend fun verifyAndExtractSelfApk(
        info: PatchInfo, patchPath: String, selfApkPath: String,
    ): Failed? {
        // The patch hash is checked before extraction, so a mismatched or unreadable patch returns
        // PATCH_CORRUPTED without extracting anything.
        val patchHash = runCatching { cryptoProvider.resolve(patchPath) }.getOrNull()
        if (patchHash != info.patchHash) {
            return Failed(PatchingErrorType.PATCH_CORRUPTED, null)
        }

        // Any failure other than cancellation becomes EXTRACT_SELF_APK and carries the exception's
        // message.
        val extractResult = runCatching {
            apkRepository.extractSelfApk(selfApkPath)
        }.onFailure { if (it is CancellationException) throw it }
        return if (extractResult.isFailure) Failed(PatchingErrorType.EXTRACT_SELF_APK, extractResult.exceptionOrNull()?.message) else null
    }
}
