/*
 * Adapts a flow of nullable WorkInfo into InstallState values. Each collection subscribes to the
 * upstream and passes every item, mapped one to one, straight to the downstream collector. A null
 * item becomes Unknown; other items are mapped by their work state.
 */
package app.installer.worker

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.lib.installer.model.InstallErrorType

internal class WorkStateFlow(
    private val upstream: Flow<WorkInfo?>,
    private val mapper: InstallStateMapper
) : Flow<InstallState> {

    override suspend fun collect(collector: FlowCollector<InstallState>) {
        upstream.collect(WorkStateCollector(collector, mapper))
    }

    private class WorkStateCollector(
        private val downstream: FlowCollector<InstallState>,
        mapper: InstallStateMapper
    ) : FlowCollector<WorkInfo?> {

        override suspend fun emit(value: WorkInfo?) {
            val state = if (value == null) {
                InstallState.Unknown
            } else {
                // As an expression over the enum, this when must cover every WorkInfo.State, so a
                // new state would stop compilation here.
                when (value.state) {
                    // Failure details come from the worker's output data, and a missing message
                    // falls back to a fixed text.
                    WorkInfo.State.FAILED -> InstallState.Failed(
                        value.outputData.getString("errorMessage")
                            ?: "Error message not received from worker",
                        // Error type codes written by the install worker
                        when (value.outputData.getInt("errorType", 0)) {
                            // Any other code maps to UNKNOWN, including a missing key, which reads
                            // as the default 0.
                            1 -> InstallErrorType.STORAGE
                            2 -> InstallErrorType.INVALID
                            else -> InstallErrorType.UNKNOWN
                        }
                    )
                    WorkInfo.State.CANCELLED -> InstallState.Cancelled
                    // Non-failure states carry only the WorkInfo's string form, not separate
                    // fields.
                    WorkInfo.State.ENQUEUED -> InstallState.Enqueued(value.toString())
                    WorkInfo.State.RUNNING -> InstallState.Running(value.toString())
                    WorkInfo.State.BLOCKED -> InstallState.Blocked(value.toString())
                    WorkInfo.State.SUCCEEDED -> InstallState.Success(value.toString())
                }
            }
            downstream.emit(state)
        }
    }
}
