package app.worker

import analytics2.AppDependencies
import android.app.job.JobScheduler
import gu.a_2

/**
 * The scheduler and config arrive through a_2 wrappers, not as direct instances.
 */
class WorkerModule(
    private val jobSchedulerProvider: a_2<JobScheduler>,
    private val workerConfigProvider: a_2<WorkManagerConfig>,
    private val tracerLib: AppDependencies,
)
