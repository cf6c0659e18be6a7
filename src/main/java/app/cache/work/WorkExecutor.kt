package app.cache.work

/**
 * Background updates of one Omicron config (single account): DefaultOneCacheLogic and
 * ScheduledUpdateLogic drive it, DefaultWorkManagerExecutor runs it through WorkManager.
 */
interface WorkExecutor {
    /** Periodic update every [minTimeout] minutes; [updateExisting] replaces a work already queued. */
    fun schedule(minTimeout: Long, updateExisting: Boolean)

    /** One update after [minTimeout] minutes; [expired] tells that the stored data is already out of date. */
    fun scheduleOnce(minTimeout: Long, expired: Boolean)

    fun cancel()
}
