package ru.vk.store.feature.rustore.update.impl.presentation

import app.di3.AppBuildInfo
import app.rustore.update2.UpdateDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/** The store's view of its own installed build, which its self-update and start read. */
class UpdateObserver internal constructor(private val buildInfo: AppBuildInfo, private val updates: () -> UpdateDependencies) {

    fun buildInfo(): AppBuildInfo = buildInfo

    /**
     * The self-update process's start (App's start runs it): restores the stored update task and publishes its state,
     * which the store's update status (the "Update the store app" screen) waits for.
     */
    suspend fun restoreUpdateTask(scope: CoroutineScope) = updates().componentFactoryLazy.value(scope).collect()
}
