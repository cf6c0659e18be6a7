package app.worker

import analytics2.AppDependencies
import android.app.job.JobScheduler
import javax.inject.Provider

/**
 * The scheduler and config arrive through Provider wrappers, not as direct instances.
 */
class WorkerModule(
    private val jobSchedulerProvider: Provider<JobScheduler>,
    private val workerConfigProvider: Provider<WorkManagerConfig>,
    private val tracerLib: AppDependencies,
)
