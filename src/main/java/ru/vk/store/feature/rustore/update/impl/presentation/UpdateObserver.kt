package ru.vk.store.feature.rustore.update.impl.presentation

import app.di3.AppBuildInfo
import app.rustore.update2.UpdateDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rustore.update.process.RuStoreUpdateProcessInvocation

/** The store's view of its own installed build, which its self-update and start read. */
class UpdateObserver internal constructor(private val buildInfo: AppBuildInfo, private val updates: () -> UpdateDependencies) {

    fun buildInfo(): AppBuildInfo = buildInfo

    /**
     * The self-update process's start (App's start runs it): restores the stored update task and publishes its state,
     * which the store's update status (the "Update the store app" screen) waits for, schedules the daily silent update,
     * then takes each action of the update queue (the update screens' buttons, the workers) through the process in turn.
     */
    suspend fun restoreUpdateTask(scope: CoroutineScope) {
        val process = updates().componentFactoryLazy.value
        process(scope).collect()
        scope.launch { updates().saveStatsSupplier.value.schedulePeriodicWork() }
        val invocation = RuStoreUpdateProcessInvocation(process, scope)
        for (action in process.updateRequestRepository.channel) invocation.process(action)
    }
}
