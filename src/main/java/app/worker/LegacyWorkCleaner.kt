/*
 * Cancels queued WorkManager work tagged with a fixed list of worker class names, one tag at a
 * time, and reports each failed cancellation to the stats provider without stopping the loop.
 */
package app.worker

import analytics2.AppDependencies
import androidx.concurrent.futures.await
import java.util.concurrent.CancellationException
import androidx.work.impl.WorkManagerImpl

/**
 * Cancels WorkManager entries owned by previous app builds.
 */
class LegacyWorkCleaner(val tracerLib: AppDependencies) {

    /**
     * Waits for each cancellation to finish before starting the next one; a CancellationException
     * is rethrown so that coroutine cancellation still propagates instead of being reported.
     */
    suspend fun clean(workManager: WorkManagerImpl) {
        WORKER_CLASS_NAMES.forEach { workerClassName ->
            runCatching { workManager.cancelAllWorkByTag(workerClassName).result.await() }
                .onFailure { err ->
                    if (err is CancellationException) throw err
                    tracerLib.getStatsProvider().reportError(
                        IllegalStateException("LegacyWorkCleaner: failed to cancel legacy work $workerClassName", err),
                    )
                }
        }
    }

    companion object {
        /**
         * Each entry is passed to cancelAllWorkByTag as a tag, in list order.
         */
        val WORKER_CLASS_NAMES: List<String> = listOf(
            "ru.vk.store.feature.installedapp.outdated.impl.presentation.OutdatedAppsWorker",
            "ru.vk.store.feature.appsupdates.data.CheckAppsUpdatesWorker",
            "ru.vk.store.feature.appsinstall.data.downloading.ClearOutdatedApksWorker",
            "ru.vk.store.feature.appsinstall.data.ClearOutdatedApksWorker",
            "ru.vk.store.feature.anyapp.newer.impl.presentation.AlneTixWorker",
            "ru.vk.store.feature.appsinstall.data.installing.EnqueueAppInstallingWorker",
            "ru.vk.store.feature.otherapps.data.ClearOutdatedApksWorker",
        )
    }
}
