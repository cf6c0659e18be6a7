package workconfig

import android.app.job.JobScheduler
import errors.ErrorReporter
import javax.inject.Provider

/**
 * What App's start needs to cancel WorkManager's JobScheduler jobs once too many of them are left
 * pending: WorkManager's id range, the scheduler, and where a failure is reported.
 */
class OrphanedJobsCleaner(
    val workerConfig: Provider<WorkerConfig>,
    val jobScheduler: Provider<JobScheduler>,
    val errorReporterProvider: Provider<ErrorReporter>,
)
