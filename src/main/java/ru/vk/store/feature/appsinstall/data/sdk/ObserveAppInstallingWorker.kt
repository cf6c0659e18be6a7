/*
 * Keeps a WorkManager job running while the installing session for one package is observed. The
 * package name comes from the worker's input data under the key "packageName".
 * SingleInstallingSessionObserver.observe returns a Job, and doWork suspends on join until that
 * job ends. Missing input, or any error other than cancellation, ends as a failed result.
 */
package ru.vk.store.feature.appsinstall.data.sdk

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import installing.SingleInstallingSessionObserver
import java.util.concurrent.CancellationException
import logging.Logger
import workers.toWorkerResult

class ObserveAppInstallingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val singleInstallingSessionObserver: SingleInstallingSessionObserver,
) : CoroutineWorker(appContext, workerParams) {

    private val packageName = workerParams.inputData.getString("packageName")

    override suspend fun doWork(): Result {
        val result: kotlin.Result<Unit> = try {
            val currentPackageName = packageName ?: run {
                Logger.warn("PackageName not specified for ObserveAppInstallingWorker")
                // error(Unit) throws an IllegalStateException, which is caught below and turned
                // into a failure.
                error(Unit)
            }

            Logger.info("Observing installing job started for $currentPackageName")

            val observeInstalling = singleInstallingSessionObserver.observe(currentPackageName)
                .also {
                    // Runs whether the job completes, fails or is cancelled.
                    it.invokeOnCompletion { Logger.info("Observing installing job finished for $packageName") }
                }

            observeInstalling.join()

            kotlin.Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }
        return result.toWorkerResult()
    }
}
