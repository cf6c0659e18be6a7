/*
 * Zero-argument task whose kind picks one of four jobs on the stored receiver: a scroll-offset
 * threshold check, RecomposerFrames.flushPending on a Recomposer, building a
 * DownloadTrafficTracker from an AppServices container, or clearing and re-registering
 * WorkManager's system jobs. The WorkManager branch touches the system job scheduler and the work
 * database, and its steps depend on the order in which they run.
 */
package app.description;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.RecomposerFrames;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerCompat;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;

import app.components.AppServices;
import app.download.DownloadTrafficTracker;
import app.download.monitor.DownloadMonitorFactory;
import app.download2.DownloadStorage;
import app.primitives.UnitValue;

import java.util.ArrayList;

import ru.vk.store.feature.files.domain.FilesRemoteConfig;

import kotlin.jvm.functions.Function0;

/**
 * Behaviour depends on kind, and receiver must have the type that kind casts to. Kind 0 expects
 * ScrollState, 1 Recomposer, 2 AppServices, any other value WorkManagerImpl (its rescheduleEligibleWork).
 * A mismatch fails with ClassCastException inside get().
 */
public final class JobCleanupTask implements Function0 {
    /**
     * Fixed at construction; it picks the branch and the cast applied to receiver.
     */
    public final int kind;
    public final Object receiver;

    public JobCleanupTask(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Yields true while the scroll offset is 50 or less, and false from 51 upward.
                return Boolean.valueOf(((ScrollState) this.receiver).getValue() <= 50);
            case 1:
                RecomposerFrames.flushPending((Recomposer) this.receiver);
                return UnitValue.instance;
            case 2:
                AppServices appServices = (AppServices) this.receiver;
                // Each call builds a new DownloadTrafficTracker. Three arguments are read through
                // getValue() and cast; the rest are plain fields of AppServices.
                return new DownloadTrafficTracker((DownloadStorage) appServices.notificationController.getValue(), (DownloadMonitorFactory) appServices.networkMonitorDownloadLib.concurrencyPercentiles.getValue(), appServices.dataSource, appServices.analyticsSender, appServices.featureFlags, appServices.cellularInfo, appServices.metrics, (FilesRemoteConfig) appServices.installController.getValue(), appServices.billingClient);
            default:
                WorkManagerImpl cleanupRequest = (WorkManagerImpl) this.receiver;
                WorkDatabase workDatabase = cleanupRequest.getWorkDatabase();
                int sdkInt = Build.VERSION.SDK_INT;
                Context context = cleanupRequest.getApplicationContext();
                String tag = JobSchedulerCompat.TAG;
                // Only on API 34 and above are all jobs of WorkManager's namespace cancelled first.
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    JobSchedulerExtKt.getWmJobScheduler(context).cancelAll();
                }
                // "jobscheduler" is the platform's system-service name for JobScheduler.
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                // A null or empty result skips the cancel loop entirely.
                ArrayList pendingJobs = JobSchedulerCompat.getPendingJobs(context, jobScheduler);
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (JobInfo jobInfo : (ArrayList<JobInfo>) pendingJobs) {
                        // Each pending job is cancelled by its ID, so none of them stays
                        // registered with the platform before rescheduling.
                        JobSchedulerCompat.cancelJob(jobScheduler, jobInfo.getId());
                    }
                }
                // Clears the scheduled marks on work specs after their jobs were cancelled.
                // Without this, the schedule call below would treat that work as already scheduled
                // and skip it.
                workDatabase.workSpecDao().resetScheduledState();
                // Hands the eligible work to every configured scheduler, which registers fresh
                // system jobs for it.
                Schedulers.schedule(cleanupRequest.getConfiguration(), workDatabase, cleanupRequest.getSchedulers());
                return UnitValue.instance;
        }
    }
}
