package app.cache.work

import executors.Cancellable

/**
 * Background updates of one Omicron config (single account): DefaultOneCacheLogic and
 * ScheduledUpdateLogic drive it, DefaultWorkManagerExecutor runs it through WorkManager.
 */
interface WorkExecutor : Cancellable {
    /** Periodic update every [minTimeout] minutes; [updateExisting] replaces a work already queued. */
    fun schedule(minTimeout: Long, updateExisting: Boolean)

    /** One update after [minTimeout] minutes; [expired] tells that the stored data is already out of date. */
    fun scheduleOnce(minTimeout: Long, expired: Boolean)

    /** Calls the work off (also when Omicron hands an executor its mode does not use to CancelConsumer). */
    override fun cancel()
}
