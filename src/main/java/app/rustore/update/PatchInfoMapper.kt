package app.rustore.update

import androidx.work.WorkInfo

/**
 * Reads the patch work's progress from its [WorkInfo].
 */
class PatchInfoMapper {

    class PatchWorkInfo(val state: PatchState)

    /**
     * Null while there is no work, and for cancelled work, which is neither running nor finished.
     */
    fun workInfoOnPatch(workInfo: WorkInfo?): PatchWorkInfo? =
        when (workInfo?.state) {
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> PatchWorkInfo(PatchState.Running)
            WorkInfo.State.SUCCEEDED -> PatchWorkInfo(PatchState.Success)
            WorkInfo.State.FAILED -> PatchWorkInfo(PatchState.Failure)
            WorkInfo.State.CANCELLED, null -> null
        }
}
