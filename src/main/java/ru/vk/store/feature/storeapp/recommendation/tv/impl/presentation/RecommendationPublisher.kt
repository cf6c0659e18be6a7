/*
 * Schedules a daily launcher-publish worker and keeps the launcher's recommendation channel in
 * step with apps that are not installed. load() wraps the whole setup, and scheduleChannelPublish
 * enqueues the periodic work, publishes the channel once, then collects the installed-apps flow.
 * Because collect suspends while the flow runs, load() does not return until that flow ends or
 * fails. On a failure other than cancellation, the unique periodic work is cancelled, so no
 * schedule is left behind.
 */
package ru.vk.store.feature.storeapp.recommendation.tv.impl.presentation

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import channels.PublishChannelUseCase
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.tv.launcher.ChannelInfoFactory
import app.feed.AppsLoader
import logging.AppLogger
import publishing.PublishAppsUseCase
import feature.recommendation.NotInstalledAppsFilter
import ru.vk.store.feature.storeapp.recommendation.tv.impl.domain.StoreAppRecommendationTvRemoteConfig
import app.schedule.ScheduleApplier
import app.schedule.millisUntilRandomStart

internal class RecommendationPublisher(
    private val context: Context,
    private val workManager: ScheduleApplier,
    private val remoteConfig: StoreAppRecommendationTvRemoteConfig,
    private val publishChannelUseCase: PublishChannelUseCase,
    private val channelHolder: NotInstalledAppsFilter,
    private val publishAppsUseCase: PublishAppsUseCase,
) : AppsLoader {

    override suspend fun load() {
        runCatching {
            scheduleChannelPublish()
        }.onFailure {
            // Cancellation is propagated, not treated as a failure
            if (it is CancellationException) throw it
            // The worker under WORK_NAME is cancelled even when the failure came later, from the
            // flow collection after enqueueing.
            val workRequests = workManager.applyTo()
            workRequests.cancelUniqueWork(WORK_NAME)
            AppLogger.d("Failed to publish recommended apps to launcher: ${it.message}")
        }
    }
    private suspend fun scheduleChannelPublish() {
        val startHoursVariants = remoteConfig.getRecommendedChannelStartHoursVariants()
        val workRequests = workManager.applyTo()
        // Milliseconds from now until a start derived from the remote hour variants, used as the
        // first run's initial delay.
        val delay = millisUntilRandomStart(workRequests, startHoursVariants)

        PeriodicWorkRequest.Builder(
            workerClass = PublishAppsToLauncherWorker::class.java,
            repeatInterval = 1.days.inWholeMilliseconds,
            repeatIntervalTimeUnit = TimeUnit.MILLISECONDS,
        ).setInitialDelay(
            duration = delay.milliseconds.inWholeMilliseconds,
            timeUnit = TimeUnit.MILLISECONDS,
        ).build().let {
            // CANCEL_AND_REENQUEUE replaces any schedule under the same name, so each load()
            // restarts the timing with the newly computed delay.
            workRequests.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, it)
        }

        val channel = ChannelInfoFactory.createChannel(context).let {
            publishChannelUseCase.publish(it)
        }

        // Both distinctUntilChanged steps skip republishing when neither the installed list nor
        // the filtered result has changed.
        channelHolder.installedAppRepository.get().distinctUntilChanged()
            .map { installedAppsList -> channelHolder.filterNot(installedAppsList) }
            .distinctUntilChanged()
            .collect { notInstalledApps -> publishAppsUseCase.publish(channel, notInstalledApps) }
    }

    companion object {
        private const val WORK_NAME = "PublishAppsToLauncherWorker"
    }
}
