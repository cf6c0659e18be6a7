/*
 * WorkManager coroutine job that sends one tracking request to a URL taken from its input data,
 * calling the repository's api on the io dispatcher. The input is read while the worker is being
 * built, so a missing key throws at construction and never reaches doWork. A successful send
 * returns empty output, and a failed send is retried or failed depending on the attempt count.
 */
package ru.vk.store.feature.storeapp.recommendation.start.trackingUrl.impl.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import coroutines.AppDispatchers
import kotlinx.coroutines.withContext
import publishertracking.PublisherTrackingRepository
import ru.vk.store.lib.primitive.common.Url

class PublisherTrackingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val publisherTrackingRepository: PublisherTrackingRepository,
    private val dispatchers: AppDispatchers
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Both keys are required, but PACKAGE_NAME_KEY only appears in the error message and is never
     * sent.
     */
    private val trackingUrl = workerParams.inputData.let {
        val packageName = it.getString("PACKAGE_NAME_KEY") ?: error("no package name!")
        val urlString = it.getString("TRACKING_URL") ?: error("no tracking url for $packageName!")
        Url(urlString)
    }

    override suspend fun doWork(): Result = withContext(dispatchers.io) {
        runCatching {
            publisherTrackingRepository.api.sendTracking(trackingUrl)
        }.fold(
            onSuccess = {
                Result.success(Data.EMPTY)
            },
            onFailure = {
                // Retried until the third attempt, then reported as failed
                if (runAttemptCount < 3) {
                    Result.retry()
                } else {
                    Result.failure(Data.EMPTY)
                }
            }
        )
    }
}
