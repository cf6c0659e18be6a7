/*
 * Turns one WorkManager WorkInfo snapshot into an UpdateProcessState, emits it to the collector
 * and reports whether collection should continue. Null or non-terminal work maps to InProgress,
 * and FAILED reads its error details from the work's output data.
 */
package app.rustore.update

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.feature.rustore.update.impl.data.PatchWorkRepository
import ru.vk.store.feature.rustore.update.impl.domain.UpdateProcessState

class StartPatchLambda(val repository: PatchWorkRepository) {
    suspend operator fun invoke(
        collector: FlowCollector<UpdateProcessState>,
        workInfo: WorkInfo?
    ): Boolean {
        val state = when {
            workInfo == null -> UpdateProcessState.InProgress
            workInfo.state == WorkInfo.State.SUCCEEDED -> UpdateProcessState.Succeeded
            workInfo.state == WorkInfo.State.FAILED -> {
                val typeStr = workInfo.outputData.getString("error_type") ?: ""
                // A missing or unknown error_type makes valueOf throw, so the code falls back to
                // UNKNOWN; a missing key, for example, gives an empty string and therefore
                // UNKNOWN.
                val code = runCatching { PatchingErrorType.valueOf(typeStr) }.getOrDefault(PatchingErrorType.UNKNOWN)
                val msg = workInfo.outputData.getString("error_message")
                UpdateProcessState.Failed(code, msg)
            }
            workInfo.state == WorkInfo.State.CANCELLED -> UpdateProcessState.Cancelled
            else -> UpdateProcessState.InProgress
        }
        collector.emit(state)
        // Collection goes on only while the work is still in progress.
        return state == UpdateProcessState.InProgress
    }

}
