/*
 * Starts and tracks a background patch-apply job through the scheduler returned by
 * workManager.applyTo(). cancelWork and hasWorkInfo take job ids as strings and parse them to
 * UUIDs first, so an empty or malformed id does nothing or reports false. enqueueApplyPatch
 * enqueues the job under the caller's UUID, then observes that same id and passes each status
 * update through startPatch before returning the flow.
 */
package ru.vk.store.feature.rustore.update.impl.data

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.rustore.update.PatchInfoMapper
import app.rustore.update.PatchState
import app.rustore.update.PatchingErrorWorkData
import app.rustore.update3.PatchInfo
import app.schedule.ScheduleApplier
import androidx.concurrent.futures.await
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

public class PatchWorkRepository(
    private val workManager: ScheduleApplier,
    private val patchInfoMapper: PatchInfoMapper,
    private val patchingErrorMapper: PatchingErrorWorkData,
) {
    /**
     * An empty string, or one that UUID.fromString rejects such as "abc", becomes null inside
     * runCatching, so no cancel call is made and nothing is thrown.
     */
    public suspend fun cancelWork(workId: String) {
        workId.takeIf { it.isNotEmpty() }?.runCatching { UUID.fromString(this) }
            ?.getOrNull()
            ?.let { uuid -> workManager.applyTo().cancelWorkById(uuid) }
    }

    /**
     * Returns true only when the id parses and the awaited lookup yields a non-null WorkInfo; an
     * id that does not parse returns false without any query.
     */
    public suspend fun hasWorkInfo(workId: String): Boolean {
        val id = workId.takeIf { it.isNotEmpty() }
            ?.runCatching { UUID.fromString(this) }
            ?.getOrNull() ?: return false

        return workManager
            .applyTo()
            .getWorkInfoById(id)
            .await() != null
    }

    public suspend fun enqueueApplyPatch(
        workId: UUID,
        patchInfo: PatchInfo,
    ): Flow<WorkInfo?> {
        val targetVersion = patchInfo.targetVersion
        // REPLACE means a job already queued under the same name, e.g. ApplyPatchWorker-120 for
        // target version 120, is replaced by this one. setId(workId) lets the flow returned below
        // follow exactly this request.
        workManager
            .applyTo()
            .enqueueUniqueWork(
                // One unique work per target version.
                "ApplyPatchWorker-$targetVersion",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest
                    .Builder(ApplyPatchWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putAll(
                                mapOf(
                                    "target_version" to patchInfo.targetVersion,
                                    "apk_size" to patchInfo.apkSize,
                                    "apk_hash" to patchInfo.apkHash,
                                    "patch_hash" to patchInfo.patchHash
                                )
                            )
                            .build()
                    )
                    .setId(workId)
                    .build()
            )

        return workManager
            .applyTo()
            .getWorkInfoByIdFlow(workId)
            .startPatch()
    }

    /**
     * flatMapLatest drops the previous inner flow when a new WorkInfo arrives. Every branch emits
     * the incoming WorkInfo unchanged once, including for a null WorkInfo or one the patch mapper
     * returns null for.
     */
    private fun Flow<WorkInfo?>.startPatch(): Flow<WorkInfo?> =
        flatMapLatest { workInfo ->

            patchInfoMapper.workInfoOnPatch(workInfo)?.let { patchInfo ->
                return@flatMapLatest when (patchInfo.state) {
                    PatchState.Success -> flow { emit(value = workInfo) }

                    PatchState.Failure -> patchingErrorMapper
                        .workInfoOnPatchingError(workInfo)
                        ?.let { flowOf(value = workInfo) }
                        ?: flow { emit(value = workInfo) }

                    PatchState.Running -> flow { emit(value = workInfo) }
                }
            }

            flow { emit(value = workInfo) }
        }
}
