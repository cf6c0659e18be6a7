/*
 * Schedules and cancels one unique periodic WorkManager job per app id, and reports each change to
 * the status store. schedule builds network and battery constraints and a periodic request that
 * carries the app id as input, then enqueues it under workName. cancel removes the job under the
 * same name, so it reaches whatever schedule enqueued.
 */
package ru.pelraro.omicron

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.cache.work.UpdateScheduler
import app.config.events.ConfigEvents
import hashing.AppIdHasher
import java.util.concurrent.TimeUnit

/**
 * The multi-account mode's periodic sync: the same worker as [DefaultWorkManagerExecutor]
 * (every account of the logic is synced in one run), repeated every maxTimeout minutes and run in
 * its last (maxTimeout - minTimeout) minutes, so between minTimeout and maxTimeout apart.
 */
class MultiAccountWorkManagerExecutor(
    context: Context,
    private val appId: String,
    private val statusStore: ConfigEvents,
    private val requiresBatteryNotLow: Boolean,
) : UpdateScheduler {

    /**
     * The application context is kept so the executor does not hold on to an activity;
     * applicationContext can be null in some contexts, and then the given context is used.
     */
    private val context: Context = context.applicationContext ?: context

    /**
     * Computed again on each read from the hashed app id, so schedule and cancel always name the
     * same unique work.
     */
    private val workName get() = AppIdHasher.hash(appId) + "_accounts"

    override fun schedule(maxTimeout: Long, minTimeout: Long, updateExisting: Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(requiresBatteryNotLow)
            .build()
        // Flex is maxTimeout minus minTimeout, never below zero: max 60 and min 15 repeat every 60
        // minutes with a 45-minute flex window. If min is above max, the flex is 0. WorkManager
        // also raises intervals and flex windows that are under its own minimums.
        val request = PeriodicWorkRequest.Builder(
            DefaultWorkManagerExecutor.PeriodicWorker::class.java,
            maxTimeout, TimeUnit.MINUTES,
            (maxTimeout - minTimeout).coerceAtLeast(0), TimeUnit.MINUTES,
        )
            .setConstraints(constraints)
            .setInputData(Data.Builder().putString("app_id", appId).build())
            .build()
        // CANCEL_AND_REENQUEUE drops the running schedule and starts a new one; UPDATE keeps the
        // existing job's timing and applies the new request to it.
        val policy = if (updateExisting) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.UPDATE
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(workName, policy, request)
        statusStore.onPeriodicSyncScheduled(workName)
    }

    override fun cancel() {
        WorkManagerImpl.getInstance(context).cancelUniqueWork(workName)
        statusStore.onPeriodicSyncCanceled(workName)
    }
}
