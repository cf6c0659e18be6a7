/*
 * Contract for a cache logic that refreshes account data and reports one result.
 */
package app.cache.logic

import app.cache.work.UpdateTask

interface AccountCacheLogic {
    fun retrieveAccounts(): UpdateTask.Result

}
