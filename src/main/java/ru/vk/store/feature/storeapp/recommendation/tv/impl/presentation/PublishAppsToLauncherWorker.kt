/*
 * Runs as a WorkManager job that builds the channel description from a localized context and posts
 * it to the launcher, reporting one result per run.
 */
package ru.vk.store.feature.storeapp.recommendation.tv.impl.presentation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.tv.launcher.ChannelInfoFactory
import app.tv.launcher.LauncherPublisher
import app.localization.LocalizedContextHolder
import logging.AppLogger
import java.util.concurrent.CancellationException

internal class PublishAppsToLauncherWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val controller: LauncherPublisher,
    private val contextProvider: LocalizedContextHolder,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return runCatching {
            controller.postApps(ChannelInfoFactory.createChannel(contextProvider.getLocalizedContext()))
        }.onFailure {
            // Cancellation is propagated, not treated as a failure
            if (it is CancellationException) throw it
            // Any other error is logged and turned into Result.failure() rather than thrown out of
            // doWork.
            AppLogger.e(throwable = it)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() },
        )
    }
}
