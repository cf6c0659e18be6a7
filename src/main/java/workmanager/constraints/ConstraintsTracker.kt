package workmanager.constraints

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.Logger
import model.WorkSpecSnapshot

/**
 * Константа для логирования.
 */
val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

/**
 * Запускает отслеживание ограничений для WorkSpec.
 * Создает корутину, которая отслеживает изменения состояния ограничений
 * и уведомляет слушателя о результатах.
 *
 * @param workSpec Спецификация работы, ограничения которой нужно отследить
 * @param dispatcher Диспетчер корутин для выполнения операций
 * @param listener Слушатель изменений состояния ограничений
 * @return Job, управляющий жизненным циклом отслеживания
 */
fun ConstraintControllers.track(
    workSpec: WorkSpecSnapshot,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener,
): Job = CoroutineScope(dispatcher).launch {
    // Only controllers that apply to this workSpec are tracked. If none apply, the combined flow
    // emits nothing and the listener is never called. Cancel the returned Job to stop tracking.
    val controllers = this@track.controllers
        .filter {
            it.isConstrained(workSpec)
        }
    val constraintFlows = controllers.map { it.track(workSpec.constraints) }.toTypedArray()
    // Repeated equal states are dropped, so the listener sees only changes.
    ConstraintsCombineFlow(constraintFlows).distinctUntilChanged().collect { totalConstraints ->
        listener.onConstraintsStateChanged(workSpec, totalConstraints)
    }
}
