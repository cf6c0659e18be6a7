/*
 * Serves the cached config locally at once and leaves fetching to a one-shot scheduled job. When
 * that job runs, it skips the network while the shared store is still fresh. If the data is stale,
 * it fetches and then either stamps the update time or stores, merges and publishes the new data.
 * Every check uses the shared store, and the account name is ignored.
 */
package app.cache.logic

import app.cache.work.UpdateTask
import app.cache.work.WorkExecutor
import app.config.ConfigSource
import app.config.events.Priority
import app.config5.DataId
import app.config5.OmicronConfig
import app.coroutine.startCoroutine
import app.cache.provider.TimetableProvider
import app.cache.provider.NetworkDataRetrieverProvider
import config.StorageDataSource
import config.TimedDataSource
import datafetch.ConfigResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import storage.file.UpdateChecker
import java.util.Date

class ScheduledUpdateLogic(
    localSource: TimedDataSource,
    remoteSource: StorageDataSource,
    val scheduledExecutor: WorkExecutor,
    storage: UpdateChecker,
    val dataStore: NetworkDataRetrieverProvider,
    dataProcessor: TimetableProvider,
    ioDispatcher: CoroutineDispatcher,
    cacheKey: DataId,
    config: OmicronConfig,
) : AbstractLogic(config, cacheKey, storage, dataProcessor,
    remoteSource, localSource, ioDispatcher), AccountCacheLogic {

    /**
     * Returns FAIL only when the retriever reports ERROR; fresh data and NOT_MODIFIED both count
     * as SUCCESS.
     */
    override fun retrieveAccounts(): UpdateTask.Result {
        val user = deviceInfo.getUserId()
        if (!dataProcessor.store.isExpired(cacheKey, config.minTimeout)) {
            logger.debug("ScheduledUpdateLogic", "Skip retrieve data")
            return UpdateTask.Result.SUCCESS
        }
        val remoteSource = remoteSource.loadById(cacheKey)
        // The remote source is loaded by id only, but the query still includes the device user,
        // which may be null.
        val dataQuery = dataMapper.toQuery(remoteSource, user)
        val retriever = dataStore.get()
        when (retriever.retrieve(cacheKey, dataQuery, Priority.BACKGROUND)) {
            ConfigResponse.ERROR -> {
                return UpdateTask.Result.FAIL
            }
            ConfigResponse.NOT_MODIFIED -> {
                // Stamping now restarts the minTimeout window, so later calls skip the fetch until
                // it expires again.
                dataProcessor.store.setLastUpdate(cacheKey, Date())
                return UpdateTask.Result.SUCCESS
            }
            ConfigResponse.SUCCESS -> {
                val data = retriever.response
                    ?: throw IllegalStateException("Cannot get data if retrieve status is not SUCCESS")
                // Checked before storing, so the flag compares against the old stored data rather
                // than the data just written.
                val hasTargetChanged = storage.hasChanged(cacheKey)
                storage.store(cacheKey, data)

                // Published data is the fetched response merged over the local source, not the raw
                // response.
                val mergedData = localSource.merge(cacheKey, data)

                publishData(mergedData)
                refreshCache(hasTargetChanged)
                return UpdateTask.Result.SUCCESS
            }
        }
    }

    override fun isExpired(accountName: String?): Boolean {
        return dataProcessor.store.isExpired(cacheKey, config.minTimeout)
    }

    /**
     * Returns the local copy without waiting; the update is only scheduled, with the expiry flag
     * read inside the coroutine.
     */
    override fun loadData(accountName: String?): ConfigSource {
        val result = localSource.loadById(cacheKey)
        CoroutineScope(ioDispatcher).startCoroutine {
            scheduledExecutor.scheduleOnce(
                config.minTimeout,
                dataProcessor.store.isExpired(cacheKey, config.minTimeout)
            )
        }
        return result
    }
}
