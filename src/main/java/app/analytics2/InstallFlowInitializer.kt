/*
 * Sets up the install flow. It starts status observers in a supervised child scope, then loads the
 * saved install tasks and passes them through restore, stale-session cleanup, system-job pruning,
 * pending-task selection and file cleanup before saving them. After that it collects queued
 * install requests for as long as that scope lives. The task map in InstallTaskRepository is the
 * shared state: each request reloads it, lets scope process the request, reselects pending tasks
 * and saves the result.
 */
package app.analytics2

import app.install.data.InstallRequestQueue
import app.install.data.InstallTaskRepository
import app.install.flow.InstallStatusObserver
import app.install.flow.ObserveInstallConstraintsStatusUseCase
import app.install3.InstallFilesCleaner
import logging.AppLogger
import benchmark.BenchmarkManager
import errors.ErrorReporter
import install.patch.InstallFlowProcessor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.plus
import logging.Logger
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.feature.storeapp.install.impl.domain.ObserveInstallSuccessTasksUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.PruneInstallJobs
import ru.vk.store.feature.storeapp.install.impl.domain.RestoreInstallTasksInteractor
import ru.vk.store.feature.storeapp.install.impl.domain.StaleSessionCleaner
import ru.vk.store.feature.storeapp.install.impl.domain.StoreAppInstallInteractor

internal class InstallFlowInitializer(
    private val scope: InstallFlowProcessor,
    private val processInstallStatusUseCase: InstallStatusObserver,
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val restoreInstallTasksInteractor: RestoreInstallTasksInteractor,
    private val installRequestRepository: InstallRequestQueue,
    private val installTaskRepository: InstallTaskRepository,
    private val enqueuePendingTasksInteractor: StoreAppInstallInteractor,
    private val cleanInstallFilesStorageUseCase: InstallFilesCleaner,
    private val pruneSystemJobUseCase: PruneInstallJobs,
    private val cleanupStaleSessionsUseCase: StaleSessionCleaner,
    private val benchmarkManager: BenchmarkManager,
    private val observeInstallSuccessTasksUseCase: ObserveInstallSuccessTasksUseCase,
    private val observeInstallConstraintsStatusUseCase: ObserveInstallConstraintsStatusUseCase,
    private val nonFatalErrorSender: ErrorReporter,
) {
    /**
     * Returns once the request collector is launched; the collector keeps running in
     * processInstallScope, so requests are handled after this method has returned. If the caller's
     * context has no Job, parentJob is null and the SupervisorJob has no parent, so cancelling the
     * caller's scope does not cancel it.
     */
    suspend fun initialize(scope: CoroutineScope) {
        val parentJob = scope.coroutineContext[Job]
        // Child scope whose failing jobs don't cancel the caller's scope
        val processInstallScope = scope + SupervisorJob(parentJob)

        AppLogger.d("[InstallingFlowInitializerImpl] Инициализация флоу установки")
        benchmarkManager.finishBenchmark(
            label = "init",
            category = "InstallingFlowInitializerImpl",
        )

        try {
            processInstallStatusUseCase.observeInstallStatus(processInstallScope)

            if (remoteConfig.isInstallConstraintsEnabled()) {
                observeInstallConstraintsStatusUseCase(processInstallScope)
            }

            // This observer gets the caller's scope rather than processInstallScope, so it is not
            // a child of the supervisor job.
            observeInstallSuccessTasksUseCase(scope)

            // tasks is the persisted map before restoring; its size is reported in the benchmark
            // next to the sizes of restoredTasks and finalTasks.
            val tasks = installTaskRepository.loadInstallTasks()
            val restoredTasks = restoreInstallTasksInteractor.restoreSavedTasks(tasks, processInstallScope)
            cleanupStaleSessionsUseCase.abandonStaleSessions(restoredTasks)
            // Errors here are logged and reported inside pruneSystemJobs, so unlike the other
            // steps they don't abort initialization.
            pruneSystemJobs(restoredTasks)
            val finalTasks = enqueuePendingTasksInteractor.selectInstallTasks(restoredTasks, processInstallScope)
            // Files are checked against the map left after selection, which is also the map that
            // gets saved.
            cleanInstallFilesStorageUseCase.deleteInstallFilesIfNoTasks(finalTasks)
            installTaskRepository.saveInstallTasks(finalTasks)

            benchmarkManager.startBenchmark(
                label = "init",
                category = "InstallingFlowInitializerImpl",
                attributes = mapOf(
                    "Результат инициализации" to "Успех",
                    "Существующие задачи" to tasks.size.toString(),
                    "Восстановленные задачи" to restoredTasks.size.toString(),
                    "Итоговые восстановленные задачи" to finalTasks.size.toString(),
                ),
            )

            // receiveAsFlow delivers each queued request to a single collector, and launchIn
            // starts collecting without suspending initialize.
            installRequestRepository.requests
                .receiveAsFlow()
                .onEach { request ->
                    try {
                        // onEach handles requests one at a time, so reloading here sees the map
                        // saved by the previous request or by initialization.
                        val current = installTaskRepository.loadInstallTasks()
                        // The next tasks' pending downloads and installs are started as on restore (the first commit's
                        // process(), which no file declares, did both).
                        val next = this.scope.processRequest(request, current, processInstallScope)
                        installTaskRepository.saveInstallTasks(enqueuePendingTasksInteractor.selectInstallTasks(next, processInstallScope))
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the collector stops with
                        // processInstallScope. Other errors are reported, the saved map stays as
                        // it was, and the next request is still handled.
                        throw e
                    } catch (t: Throwable) {
                        Logger.e(t)
                        nonFatalErrorSender.sendSuppressed(t)
                    }
                }
                .launchIn(processInstallScope)
        } catch (e: CancellationException) {
            // Cancellation during setup reaches the caller instead of being recorded as a failed
            // initialization.
            throw e
        } catch (th: Throwable) {
            // A failure at any step skips the remaining steps and the request collector, records a
            // failure attribute and returns without rethrowing.
            Logger.e(th)
            benchmarkManager.startBenchmark(
                label = "init",
                category = "InstallingFlowInitializerImpl",
                attributes = mapOf(
                    "Результат инициализации" to "Неудача",
                ),
            )
            benchmarkManager.cancelBenchmark(
                label = "init",
                category = "InstallingFlowInitializerImpl",
            )
            return
        }

        // Reached only after setup succeeded; the failure path cancels the benchmark itself and
        // returns early.
        benchmarkManager.cancelBenchmark(
            label = "init",
            category = "InstallingFlowInitializerImpl",
        )
    }

    /**
     * Errors from pruneStaleJobs are logged and sent as suppressed non-fatals instead of
     * propagating, while cancellation is still rethrown.
     */
    suspend fun pruneSystemJobs(restoredTasks: Map<String, InstallState>) {
        try {
            pruneSystemJobUseCase.pruneStaleJobs(restoredTasks)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger.e(t)
            nonFatalErrorSender.sendSuppressed(t)
        }
    }
}
