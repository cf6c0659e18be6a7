/*
 * Runs the init task first, then loads data synchronously and sets both dataFlow and statusFlow to
 * that same value.
 */
package app.cache.logic

import app.config5.LockedCleanupTask

fun StartInitContinuation(initRunnable: LockedCleanupTask, logic: AbstractLogic, userId: String?) {
    initRunnable.run()
    val data = logic.loadData(userId)
    logic.logger.info("AbstractLogic", "Loaded data for ${userId.hashCode()}")
    logic.dataFlow.value = data
    logic.statusFlow.value = data
}
