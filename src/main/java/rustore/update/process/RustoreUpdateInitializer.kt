/*
 * Restores the stored RuStore update task each time the returned flow is collected. It reads one
 * value from the repository, passes it with the given coroutine scope to the restore interactor,
 * logs both task class names, and publishes the interactor's result back to the repository. The
 * flow never emits, so its only effect is this sequence, and nothing runs until something collects
 * it.
 */
package rustore.update.process

import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreUpdateRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import ru.vk.store.feature.rustore.update.impl.domain.ProcessUpdateRequestInteractor
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateStateInteractor
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateTask
import ru.vk.store.feature.rustore.update.impl.domain.UpdateInstallChecker

internal class RustoreUpdateInitializer(
    val updateRequestRepository: InstallRequestQueue,
    val processUpdateRequestInteractor: ProcessUpdateRequestInteractor,
    val handleInstallStatusUseCase: UpdateInstallChecker,
    val updateStateStorage: RuStoreUpdateRepositoryImpl,
    val restoreUpdateStateInteractor: RuStoreUpdateStateInteractor,
) {
    // Reads the stored task, passes it through the restore interactor and publishes the result.
    operator fun invoke(request: CoroutineScope): Flow<Unit> = flow {
        // first() suspends until the repository yields a value and takes only that snapshot,
        // ignoring any later changes.
        val previousState = updateStateStorage.getRuStoreTask().first()
        AppLogger.tag("RuStoreUpdateProcess")
        AppLogger.log("Previous state ($previousState) already exists")
        val newState = restoreUpdateStateInteractor.processUpdateTask(previousState, request)
        AppLogger.tag("RuStoreUpdateProcess")
        AppLogger.log("Restore fom ${simpleTaskName(previousState)} to " + "${simpleTaskName(newState)} state")
        updateStateStorage.publishTask(newState)
    }

    fun simpleTaskName(task: RuStoreUpdateTask?): String {
        // When no task is stored this returns "null", and it also returns "null" for a class
        // without a simple name, since simpleName is nullable.
        return task?.let { it::class.simpleName } ?: "null"
    }
}
