package app.cache.work

/**
 * Background updates of a multi-account Omicron config (MultiAccountCacheLogic): a periodic work
 * between [schedule]'s minTimeout and maxTimeout minutes.
 */
interface UpdateScheduler {
    fun schedule(maxTimeout: Long, minTimeout: Long, updateExisting: Boolean)

    fun cancel()
}
