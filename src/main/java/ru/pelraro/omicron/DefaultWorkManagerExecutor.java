/*
 * Runs background account syncs for one app id through WorkManager. schedule enqueues unique
 * periodic work named by the hash of the app id. scheduleOnce enqueues a unique one-time request
 * under that hash plus "_once", and cancel cancels the plain hash name. Each of these reports the
 * name it used to the ConfigEvents store. Every request runs PeriodicWorker with app_id in its
 * input data, so the worker rebuilds its own Omicron instance from that id, syncs through
 * AccountCacheLogic when one is present, and answers success, retry or failure.
 */
package ru.pelraro.omicron;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.cache.logic.AbstractLogic;
import app.cache.logic.AccountCacheLogic;
import app.config.events.ConfigEvents;
import app.config5.Omicron;

import callbacks.NoopSyncCallback;

import app.serialization.CollectionUtils;

import com.google.android.gms.internal.play_billing.a6_2;

import hashing.AppIdHasher;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.impl.utils.NetworkRequestCompat;

import app.cache.work.UpdateTask;
import app.cache.work.WorkExecutor;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import androidx.work.impl.WorkManagerImpl;

public final class DefaultWorkManagerExecutor implements WorkExecutor {
    public final Context context;
    public final String appId;
    public final ConfigEvents statusStore;
    /**
     * Applies only to the periodic request; scheduleOnce asks for a network connection alone.
     */
    public final boolean requiresBatteryNotLow;

    public DefaultWorkManagerExecutor(Context application, String appId, ConfigEvents statusStore, boolean requiresBatteryNotLow) {
        this.context = application.getApplicationContext();
        this.appId = appId;
        this.statusStore = statusStore;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }

    @Override
    public final void schedule(long intervalMinutes, boolean updateExisting) {
        // Throws before anything is enqueued if appId is null.
        Intrinsics.checkNotNullParameter(this.appId, "appId");
        Class<PeriodicWorker> workerClass = PeriodicWorker.class;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // WorkManager raises a periodic interval below its 15-minute minimum to that minimum, but
        // the initial delay below is still computed from the value given here.
        WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workerClass, intervalMinutes, timeUnit);
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set triggers = CollectionUtils.toSet(contentUriTriggers);
        Object constraintsDefaults = Constraints.NONE;
        NetworkType networkType = NetworkType.CONNECTED;
        // Positional arguments are: no specific network request, any connected network, no
        // charging, idle or storage requirement, the battery flag from the constructor, no
        // content-trigger delays (-1) and the empty trigger set.
        Constraints constraints = new Constraints(
                networkRequest,
                networkType,
                false,
                false,
                this.requiresBatteryNotLow,
                false,
                -1L,
                -1L,
                triggers
        );
        // Constraints go into the builder's work spec, so this must happen before build().
        builder.setConstraints(constraints);
        // WorkManager builds the worker and gives it no reference to this executor, so the app id
        // travels in the input data under app_id.
        LinkedHashMap param = new LinkedHashMap<>();
        param.put("app_id", appId);
        Data inputData = new Data(param);
        builder.setInputData(inputData);
        // The first run waits a fifth of the interval in integer milliseconds: 60 minutes gives
        // 3,600,000 / 5 = 720,000 ms, which is 12 minutes.
        builder.setInitialDelay(timeUnit.toMillis(intervalMinutes) / 5, TimeUnit.MILLISECONDS);
        PeriodicWorkRequest request = (PeriodicWorkRequest) builder.build();
        // Passing true cancels any running or pending instance and starts a fresh schedule; false
        // keeps the existing unique work and updates its specification in place.
        ExistingPeriodicWorkPolicy policy = updateExisting ? ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE : ExistingPeriodicWorkPolicy.UPDATE;
        String workName = AppIdHasher.hash(appId);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        workManager.enqueueUniquePeriodicWork(workName, policy, request);
        this.statusStore.onPeriodicSyncScheduled(workName);
    }

    /**
     * One sync through the same worker: at once when the stored data has [expired] (replacing a
     * pending one), else after minTimeout minutes unless one is pending already.
     */
    @Override
    public final void scheduleOnce(long minTimeout, boolean expired) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        LinkedHashMap param = new LinkedHashMap<>();
        param.put("app_id", appId);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PeriodicWorker.class)
                .setConstraints(constraints)
                .setInputData(new Data(param))
                .setInitialDelay(expired ? 0L : minTimeout, TimeUnit.MINUTES)
                .build();
        // The suffix keeps this slot apart from the periodic one, so REPLACE or KEEP here never
        // touches the periodic work; the worker still reports finishes under the plain hash.
        String workName = AppIdHasher.hash(appId) + "_once";
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(workName, expired ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, java.util.Collections.singletonList(request));
        this.statusStore.onPeriodicSyncScheduled(workName);
    }

    @Override
    public final void cancel() {
        // Only the plain hash name is cancelled here; work enqueued under the _once name stays
        // queued.
        String workName = AppIdHasher.hash(this.appId);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        workManager.cancelUniqueWork(workName);
        this.statusStore.onPeriodicSyncCanceled(workName);
    }

    /**
     * The default WorkManager factory creates this class by reflection through the public
     * (Context, WorkerParameters) constructor, so the class must stay public and static.
     */
    public static class PeriodicWorker extends Worker {

        public PeriodicWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public final ListenableWorker.Result doWork() {
            Data inputData = getInputData();
            Intrinsics.checkNotNullParameter(inputData, "data");
            // A missing app_id becomes the empty string rather than stopping the run, and is then
            // hashed and looked up like any other id.
            String appId = inputData.getString("app_id");
            if (appId == null) {
                appId = "";
            }
            String workName = AppIdHasher.hash(appId);
            Omicron omicron = Omicron.getOrCreate(appId);
            logging.Logger2 logger = Omicron.getLogger(appId);
            AbstractLogic logic = omicron.getLogic();
            // With no logic, a NoopSyncCallback takes the store's place, so the status reports
            // below need no null checks.
            ConfigEvents statusStore = (logic != null) ? logic.config.storage : new NoopSyncCallback();

            // A failed check returns Retry, which WorkManager reschedules with backoff and which
            // raises the attempt count used below.
            if (!a6_2.h()) {
                logger.log("DefaultWorkManagerExecutor", "Skip sync, no internet connection");
                return new ListenableWorker.Result.Retry();
            }

            // The count starts at 0 on the first run, so runs 0 to 5 try to sync, and the seventh
            // run, at count 6, gives up and reports FAIL.
            int runAttemptCount = getRunAttemptCount();
            if (runAttemptCount > 5) {
                UpdateTask.Result status = UpdateTask.Result.SUCCESS;
                statusStore.onPeriodicSyncFinished(workName, "FAIL");
                return new ListenableWorker.Result.Failure();
            }

            AbstractLogic omicronLogic = omicron.getLogic();
            AccountCacheLogic accountCacheLogic = omicronLogic instanceof AccountCacheLogic ? (AccountCacheLogic) omicronLogic : null;
            // Defaults to FAIL, so a missing logic, or a logic of another type, ends in Retry.
            UpdateTask.Result syncResult = UpdateTask.Result.FAIL;
            if (accountCacheLogic != null) {
                syncResult = accountCacheLogic.retrieveAccounts();
            }

            // Only this success and the attempt-limit failure report to the store; every Retry
            // path reports nothing.
            if (syncResult == UpdateTask.Result.SUCCESS) {
                statusStore.onPeriodicSyncFinished(workName, "SUCCESS");
                return new ListenableWorker.Result.Success();
            }

            return new ListenableWorker.Result.Retry();
        }
    }

}
