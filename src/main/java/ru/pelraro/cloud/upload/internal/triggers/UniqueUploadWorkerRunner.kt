/*
 * Relay worker that reads a userId and a replace flag, then builds an UploadWorker request. Its
 * network constraint follows the stored Wi-Fi-only preference, and the request is enqueued as
 * unique work.
 */
package ru.pelraro.cloud.upload.internal.triggers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ru.pelraro.cloud.upload.internal.PreferencesStore
import ru.pelraro.cloud.upload.internal.UploadWorker

class UniqueUploadWorkerRunner(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    /**
     * DataStore obtained from PreferencesStore when the worker is built and read once in doWork.
     */
    private val dataStore: DataStore<Preferences> = PreferencesStore.getDataStore(appContext)

    override suspend fun doWork(): Result {
        val userId = inputData.getLong("userId", -1L)
        // A missing or non-Boolean replace_current value counts as false, since the safe cast
        // yields null.
        val replaceCurrent = inputData.keyValueMap["replace_current"] as? Boolean ?: false
        if (userId == -1L) {
            return Result.failure()
        }
        // Wi-Fi-only maps to UNMETERED, otherwise to any connected network.
        val isOnlyWifi = PreferencesStore.isOnlyWifi(dataStore)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(if (isOnlyWifi) NetworkType.UNMETERED else NetworkType.CONNECTED)
            .build()
        val data = Data.Builder()
            .put("userId", userId)
            .build()

        val uploadRequest = OneTimeWorkRequestBuilder<UploadWorker>()
            .addTag("UploadWorker")
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        val uniqueWorkName = "UploadWorkerName"
        val workManager = WorkManager.getInstance(applicationContext)
        // When replace_current is true, REPLACE cancels a running or pending upload and starts
        // this one. When it is false, KEEP leaves the existing upload and drops this request.
        workManager.enqueueUniqueWork(
            uniqueWorkName,
            replaceCurrent.let { if (it) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP },
            uploadRequest
        )

        return Result.success()
    }
}
