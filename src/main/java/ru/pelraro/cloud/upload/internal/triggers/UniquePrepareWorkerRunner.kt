/*
 * Relay worker that takes a userId from its input and enqueues FilePreparationWorker as unique
 * work carrying that id, so only the latest preparation request stays scheduled.
 */
package ru.pelraro.cloud.upload.internal.triggers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ru.pelraro.cloud.upload.internal.FilePreparationWorker

class UniquePrepareWorkerRunner(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val userId = inputData.getLong("userId", -1L)
        // -1 marks a missing key. Without a user the run fails and nothing is enqueued.
        if (userId == -1L) {
            return Result.failure()
        }
        val data = Data.Builder()
            .put("userId", userId)
            .build()

        val uploadRequest = OneTimeWorkRequestBuilder<FilePreparationWorker>()
            .addTag("FilePreparationWorker")
            .setInputData(data)
            .build()

        val uniqueWorkName = "FilePreparationWorker"
        val workManager = WorkManager.getInstance(applicationContext)
        // REPLACE cancels an unfinished earlier preparation run under the same name and starts
        // this one. No constraints are set on it.
        workManager.enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            uploadRequest
        )

        return Result.success()
    }
}
