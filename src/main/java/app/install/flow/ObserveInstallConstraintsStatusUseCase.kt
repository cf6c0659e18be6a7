/*
 * Turns constraint-check results from the shared state events into install requests and enqueues
 * each one. invoke starts collecting in the caller's scope, and ConstraintsFlow wraps the upstream
 * flow. Each time ConstraintsFlow is collected, it creates a collector that maps each result to a
 * request and passes it downstream. Errors from the upstream flow or from enqueueing are caught
 * and logged, and collection then ends.
 */
package app.install.flow

import app.install.constraints.InstallConstraintsProvider
import app.install.data.InstallRequestQueue
import app.installer.model.ConstraintsCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest

internal class ObserveInstallConstraintsStatusUseCase(
    private val constraintsStatusSource: InstallConstraintsProvider,
    private val installRequestRepository: InstallRequestQueue
) {
    /**
     * Returns at once; the work runs in sideEffectScope and stops when that scope is cancelled.
     */
    operator fun invoke(sideEffectScope: CoroutineScope) {
        ConstraintsFlow(
            constraintsStatusSource.installConstraintsStatusRepository.stateEvents.asSharedFlow(),
            this
        )
            .onEach { installRequestRepository.enqueue(it) }
            .catch { e ->
            AppLogger.logger.tag("NewInstallFlow")
            AppLogger.logger.error(e, "Failed to observe wait constraints status with error = $e")
        }.launchIn(sideEffectScope)
    }

    private class ConstraintsFlow(
        val productFlow: Flow<ConstraintsCheckResult>,
        val useCase: ObserveInstallConstraintsStatusUseCase
    ) : Flow<InstallRequest> {
        override suspend fun collect(collector: FlowCollector<InstallRequest>) {
            val taskFlowCollector = ObserveConstraintsFlowCollector(collector, useCase)
            productFlow.collect(taskFlowCollector)
        }

        private class ObserveConstraintsFlowCollector(
            private val downstream: FlowCollector<InstallRequest>,
            private val useCase: ObserveInstallConstraintsStatusUseCase
        ) : FlowCollector<ConstraintsCheckResult> {
            override suspend fun emit(value: ConstraintsCheckResult) {
                // Satisfied results become ConstraintsAreMet and failed ones become CancelWait
                // carrying the error type; both keep the same packages.
                val request = when (value) {
                    is ConstraintsCheckResult.ConstraintsSatisfied -> {
                        InstallRequest.ConstraintsAreMet(value.packages)
                    }
                    is ConstraintsCheckResult.ConstraintsFailed -> {
                        InstallRequest.CancelWait(value.packages, value.constraintsErrorType)
                    }
                }
                // Suspends until the downstream enqueue step handles the request, so results are
                // processed one at a time and in order.
                downstream.emit(request)
            }
        }
    }
}
