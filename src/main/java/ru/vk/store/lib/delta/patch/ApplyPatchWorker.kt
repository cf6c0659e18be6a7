/*
 * Applies a downloaded patch to a source APK inside a WorkManager job and reports the outcome as
 * worker output data. Input data is parsed once into a PatchInput when the worker is constructed.
 * doWork then checks the patch file's hash, runs the executor on a background dispatcher, and
 * checks the result file's hash against the expected APK hash. Each failure path is turned by
 * PatchResultMapper into failure data carrying a PatchingErrorType, while cancellation is
 * rethrown.
 */
package ru.vk.store.lib.delta.patch

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import ae0.PatchInput
import ae0.PatchResult

import be0.PatchExecutor

import cl0.Log

import hh0.StorageProvider

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.withContext

import ru.vk.store.lib.delta.patch.model.PatchingErrorType

import wd0.CryptoProvider

import zd0.PatchInfoMapper
import zd0.PatchResultMapper

internal class ApplyPatchWorker(
    private val patcher: PatchExecutor,
    private val cryptoProvider: CryptoProvider,
    private val patchResultMapper: PatchResultMapper,
    appContext: Context,
    workerParams: WorkerParameters,
    patchInfoMapper: PatchInfoMapper,
    private val storageProvider: StorageProvider,
): CoroutineWorker(appContext, workerParams) {

    /**
     * Evaluated once from inputData at construction. Null means a required field was missing, and
     * doWork then fails with INPUT_DATA.
     */
    private val createPatchInput = inputData.let { workDataOf ->
        val targetVersion = workDataOf.getLong("target_version", -1L)

        // A missing target_version yields the default -1, so an explicit -1 is treated the same as
        // an absent key.
        if (targetVersion != (-1).toLong()) {
            val apkHash = workDataOf.getString("apk_hash") ?: return@let null
            val patchHash = workDataOf.getString("patch_hash") ?: return@let null
            // The three paths must be non-blank, whereas the two hashes only need to be present.
            val sourcePath = workDataOf.getString("source_path")
                ?.takeIf { it.isNotBlank() } ?: return@let null
            val patchPath = workDataOf.getString("patch_path")
                ?.takeIf { it.isNotBlank() } ?: return@let null
            val resultPath = workDataOf.getString("result_path")
                ?.takeIf { it.isNotBlank() } ?: return@let null

            PatchInput(
                apkHash = apkHash,
                version = targetVersion,
                patchHash = patchHash,
                sourcePath = sourcePath,
                patchPath = patchPath,
                resultPath = resultPath,
            )
        } else {
            null
        }
    }

    override suspend fun doWork(): Result {
        Log.tag("RuStoreUpdateProcess")
        Log.info("ApplyPatchWorker started")

        val patchInput = createPatchInput ?: run {
            Log.tag("RuStoreUpdateProcess")
            Log.error("ApplyPatchWorker invalid input data")
            return Result.failure(
                patchResultMapper.toData(PatchingErrorType.INPUT_DATA, null)
            )
        }

        return try {
            val error = patchAndCleanup(patchInput)

            if (error == null) {
                Log.tag("RuStoreUpdateProcess")
                Log.info(
                    "ApplyPatchWorker completed successfully for version=${patchInput.version}"
                )
                Result.success()
            } else {
                Log.tag("RuStoreUpdateProcess")
                Log.warn(
                    "ApplyPatchWorker failed with error=${error.type} for version=${patchInput.version}"
                )
                Result.failure(patchResultMapper.toData(error.type, error.message))
            }
        } catch (e: CancellationException) {
            Log.tag("RuStoreUpdateProcess")
            Log.debug(
                e,
                "ApplyPatchWorker cancelled for version=${patchInput.version}"
            )
            // Rethrown rather than mapped to a failure result, so the coroutine ends as cancelled
            // instead of being reported as a patch error.
            throw e
        }
    }

    private suspend fun patchAndCleanup(patchInput: PatchInput): PatchResult.Failure? {
        // If hashing throws, the hash becomes null and the check below reports PATCH_CORRUPTED, so
        // the executor never runs on a patch that cannot be read or does not match.
        val patchFileHash = runCatching {
            cryptoProvider.hash(patchInput.patchPath)
        }.getOrNull()
        if (patchFileHash != patchInput.patchHash) {
            return PatchResult.Failure(PatchingErrorType.PATCH_CORRUPTED, null)
        }

        val patchResult = applyPatchAndVerify(patchInput)
        // On any failure the patch file is kept. The outcome of the delete call, including any
        // exception, is ignored.
        if (patchResult == null) {
            // The patch file is no longer needed once the result APK is verified.
            runCatching { File(patchInput.patchPath).delete() }
        }

        return patchResult
    }

    private suspend fun applyPatchAndVerify(patchInput: PatchInput): PatchResult.Failure? {
        try {
            // The patch is applied on the executor's background dispatcher, so the file work runs
            // off the caller's context.
            withContext(patcher.dispatchers.background()) {
                patcher.applyPatch(
                    patchInput.sourcePath,
                    patchInput.patchPath,
                    patchInput.resultPath
                )
            }
        } catch (t: CancellationException) {
            // This catch sits before the Throwable one so that cancellation propagates instead of
            // being reported as APPLY_PATCH.
            throw t
        } catch (t: Throwable) {
            return PatchResult.Failure(PatchingErrorType.APPLY_PATCH, t.message)
        }

        // A hash error counts as a mismatch and gives APK_CORRUPTED. Null is returned only when
        // the result file's hash equals apkHash.
        val resultApkHash = runCatching {
            cryptoProvider.hash(patchInput.resultPath)
        }.getOrNull()

        return if (resultApkHash != patchInput.apkHash) {
            PatchResult.Failure(PatchingErrorType.APK_CORRUPTED, null)
        } else {
            null
        }
    }
}
