/*
 * Answers an initial load by waiting a bounded time for a fresh network fetch and falling back to
 * local data. The fetch runs as a future on ioDispatcher. Fresh data is returned to the waiter at
 * once, while storing it and refreshing the cache continue in a separate coroutine. The waiting
 * side merges the fetched data into the local source, or returns the local source alone on any
 * null result, failure or timeout. On-time and timeout waits are reported to the cache manager.
 */
package app.cache.logic

import app.config.ConfigSource
import app.config.events.Priority
import app.config5.DataId
import app.config5.OmicronConfig
import app.coroutine.startCoroutine
import app.cache.provider.TimetableProvider
import app.cache.provider.NetworkDataRetrieverProvider
import app.util.FutureUtils
import config.StorageDataSource
import config.TimedDataSource
import datafetch.ConfigResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import storage.file.UpdateChecker
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.roundToLong

class WaitForActualLogic(
    config: OmicronConfig,
    cacheKey: DataId,
    storage: UpdateChecker,
    dataProcessor: TimetableProvider,
    remoteSource: StorageDataSource,
    localSource: TimedDataSource,
    val dataStore: NetworkDataRetrieverProvider,
    ioDispatcher: CoroutineDispatcher,
) : AbstractLogic(config, cacheKey, storage, dataProcessor,
    remoteSource, localSource, ioDispatcher) {

    override fun isExpired(accountName: String?): Boolean {
        return dataProcessor.store.isExpired(cacheKey, config.minTimeout)
    }

    override fun loadData(accountName: String?): ConfigSource {
        // A null future result means that nothing new arrived, either from ERROR or NOT_MODIFIED.
        val future = FutureUtils.launchFuture(CoroutineScope(ioDispatcher)) {
            val remoteSource = remoteSource.loadById(cacheKey)
            val dataQuery = dataMapper.toQuery(remoteSource, accountName)
            val retriever = dataStore.get()
            when (retriever.retrieve(cacheKey, dataQuery, Priority.INIT)) {
                ConfigResponse.ERROR -> {
                    return@launchFuture null
                }
                ConfigResponse.NOT_MODIFIED -> {
                    // NOT_MODIFIED still restarts the expiry window, even though the caller gets
                    // only local data.
                    dataProcessor.store.setLastUpdate(cacheKey, Date())
                    return@launchFuture null
                }
                ConfigResponse.SUCCESS -> {
                    val data = retriever.response
                        ?: throw IllegalStateException("Cannot get data if retrieve status is not SUCCESS")
                    // The hasChanged check runs before store so it sees the previous data, and the
                    // disk write does not delay the waiting caller.
                    CoroutineScope(ioDispatcher).startCoroutine {
                        val hasTargetChanged = storage.hasChanged(cacheKey)
                        storage.store(cacheKey, data)
                        refreshCache(hasTargetChanged)
                    }
                    return@launchFuture data
                }
            }
        }
        try {
            // The wait is the retryMultiplier seconds turned into milliseconds, for example 1.5
            // becomes 1500 ms.
            val startTime = System.currentTimeMillis()
            // the configured wait time is in seconds
            val storageConfig = future.get(
                (this.config.retryMultiplier * 1000).roundToLong(), TimeUnit.MILLISECONDS)
            // Reports the elapsed wait only when the result arrives in time, including a null
            // result.
            cacheManager.onWaitForInitOnTime(cacheKey,
                System.currentTimeMillis() - startTime)
            if (storageConfig == null) {
                return localSource.loadById(cacheKey)
            } else {
                return localSource.merge(cacheKey, storageConfig)
            }
        } catch (ex: ExecutionException) {
            logger.error("WaitForActualLogic", "Failed to wait for actual", ex)
            return localSource.loadById(cacheKey)
        } catch (ex: InterruptedException) {
            logger.error("WaitForActualLogic", "Failed to wait for actual", ex)
            return localSource.loadById(cacheKey)
        } catch (ex: TimeoutException) {
            // A timeout is reported separately from failures, and the caller still gets the local
            // copy.
            cacheManager.onWaitForInitTimeout(cacheKey)
            return localSource.loadById(cacheKey)
        }
    }
}
