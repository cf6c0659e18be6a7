package ru.vk.store.feature.rustore.update.impl.presentation

import app.di3.AppBuildInfo

/** The store's view of its own installed build, which its self-update and start read. */
class UpdateObserver(private val buildInfo: AppBuildInfo) {

    fun buildInfo(): AppBuildInfo = buildInfo
}
