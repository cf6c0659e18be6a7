package app.cache.work

/**
 * One update pass of the Omicron cache logic (AccountCacheLogic.retrieveAccounts); its Result is
 * also what the periodic sync worker reads.
 */
class UpdateTask {
    enum class Result {
        SUCCESS,
        FAIL,
    }
}

/** The logic's name for UpdateTask.Result. */
typealias LoadStatus = UpdateTask.Result
