/*
 * Stand-in bridge, not part of the served library. androidx.work:work-runtime (served, in libs/pom.xml) keeps
 * SystemJobScheduler's pending-job list package-private and its job cancel private; this class sits in the
 * library's package and hands them to the program's copy of WorkManagerImpl.rescheduleEligibleWork
 * (JobCleanupTask's default kind).
 */
package androidx.work.impl.background.systemjob;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Locale;

public final class JobSchedulerCompat {
    public static final String TAG = Logger.tagWithPrefix("SystemJobScheduler");

    private JobSchedulerCompat() {
    }

    /** WorkManager's own jobs among the scheduler's pending ones, or null when they can't be read. */
    public static ArrayList getPendingJobs(Context context, JobScheduler jobScheduler) {
        return (ArrayList) SystemJobScheduler.getPendingJobs(context, jobScheduler);
    }

    /** Cancels one job; a failure is logged, not thrown (SystemJobScheduler.cancelJobById). */
    public static void cancelJob(JobScheduler jobScheduler, int id) {
        try {
            jobScheduler.cancel(id);
        } catch (Throwable th) {
            Logger.get().error(TAG, String.format(Locale.getDefault(), "Exception while trying to cancel job (%d)", id), th);
        }
    }
}
