package workconfig

/**
 * The JobScheduler id range that WorkManager's jobs take; both bounds are inclusive.
 */
class WorkerConfig(
    val minJobSchedulerId: Int,
    val maxJobSchedulerId: Int,
)
