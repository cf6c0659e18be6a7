package app.cache.work

import executors.Cancellable

/**
 * Background updates of a multi-account Omicron config (MultiAccountCacheLogic): a periodic work
 * between [schedule]'s minTimeout and maxTimeout minutes.
 */
interface UpdateScheduler : Cancellable {
    fun schedule(maxTimeout: Long, minTimeout: Long, updateExisting: Boolean)

    /** Calls the work off (also when Omicron hands an executor its mode does not use to CancelConsumer). */
    override fun cancel()
}
