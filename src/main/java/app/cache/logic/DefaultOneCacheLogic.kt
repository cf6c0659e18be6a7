/*
 * Single-cache strategy that ignores userId for data and expiry. Initial loading returns the local
 * copy for cacheKey and triggers an INIT retrieval in the background. onFirstInit sets up or
 * cancels scheduled work. When metricsEnabled is set, it also resyncs each time the internet flow
 * reports connectivity. retrieveAccounts runs a BACKGROUND retrieval on ioDispatcher and blocks
 * its caller until that finishes.
 */
package app.cache.logic

import app.cache.provider.NetworkDataRetrieverProvider
import app.cache.provider.TimetableProvider
import app.cache.work.LoadStatus
import app.cache.work.WorkExecutor
import app.config.ConfigSource
import config.StorageDataSource
import config.TimedDataSource
import app.config.events.ConfigRequestType
import app.config5.DataId
import app.config5.OmicronConfig
import app.coroutine.startCoroutineDefault
import datafetch.DataQuery
import app.util.FutureUtils
import storage.file.UpdateChecker
import com.google.android.gms.internal.play_billing.a6_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ru.pelraro.omicron.util.network.state.NetworkCallbackStateProvider
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class DefaultOneCacheLogic(localSource: TimedDataSource, remoteSource: StorageDataSource, private val scheduledExecutor:WorkExecutor, storage: UpdateChecker, dataProcessor: TimetableProvider, retrieverProvider: NetworkDataRetrieverProvider, ioDispatcher: CoroutineDispatcher, cacheKey:DataId, config:OmicronConfig):BaseDefaultLogic(config,cacheKey,storage,dataProcessor,remoteSource,localSource,retrieverProvider, ioDispatcher),AccountCacheLogic {
    override fun onDataLoaded(userId: String?,query:DataQuery) {
        // userId is not used; the shared store and cacheKey decide the result.
        retrieveData(query,ConfigRequestType.INIT, RetrieveDataCallback(this))
    }

    override fun createEmptyData(userId: String?): ConfigSource {
        return localSource.loadById(cacheKey)
    }

    override fun onFirstInit() {
        // Runs on ioDispatcher, so onFirstInit returns before scheduling or collecting starts.
        startCoroutineDefault(CoroutineScope(ioDispatcher)) {
            if(config.debugEnabled) {
                // The second argument is true only when a6_2.h() returns false and metricsEnabled
                // is off. Without debugEnabled, any scheduled work is cancelled.
                scheduledExecutor.schedule(config.minTimeout,!a6_2.h() && !config.metricsEnabled)
            } else {
                scheduledExecutor.cancel()
            }

            if(config.metricsEnabled) {
                startCoroutineDefault(CoroutineScope(ioDispatcher)) {
                    // Every true emission runs a full retrieveAccounts; false emissions are
                    // ignored. The collector keeps running for as long as the flow does and the
                    // scope is not cancelled.
                    NetworkCallbackStateProvider.hasInternetFlow.collect {
                        if (it) {
                            this@DefaultOneCacheLogic.cacheManager.onPeriodicSyncScheduled("DefaultOneCacheLogic")
                            // This blocks the collecting coroutine's thread on future.get until
                            // the background retrieval ends.
                            val status = retrieveAccounts();
                            this@DefaultOneCacheLogic.cacheManager.onPeriodicSyncFinished(
                                "DefaultOneCacheLogic",
                                status.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * userId is ignored; expiry is judged only from the shared store for cacheKey.
     */
    override fun isExpired(userId: String?): Boolean {
        return dataProcessor.getStore().isExpired(cacheKey,config.minTimeout)
    }
    /**
     * The query is built from remoteSource data and the current device user id, not from
     * localSource.
     */
    override fun retrieveAccounts():LoadStatus {
        val future = FutureUtils.launchFuture(CoroutineScope(ioDispatcher)) {
            val userId = deviceInfo.getUserId()
            val remoteData = remoteSource.loadById(cacheKey)
            retrieveData(dataMapper.toQuery(remoteData, userId),ConfigRequestType.BACKGROUND, BackgroundRetrieveCallback(this@DefaultOneCacheLogic))
        }
        try {
            // Interruption, or an exception thrown inside the coroutine, is logged and ends in
            // FAIL.
            return future.get()
        } catch (e:InterruptedException) {
            logger.error(TAG, "Failed to execute request", e)
        } catch (e: ExecutionException) {
            logger.error(TAG, "Failed to execute request", e)
        }
        return LoadStatus.FAIL;

    }
    companion object {
        private const val TAG = "DefaultOneCacheLogic"
    }

}
