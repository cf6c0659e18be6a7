/*
 * Adds network retrieval to the base logic. loadData returns the subclass's empty data at once and
 * may start onDataLoaded on ioDispatcher with a query mapped from that data. retrieveData and
 * retrieveUserData follow the same path. When the store is not expired for minTimeout they return
 * SUCCESS with no network call. Otherwise they fetch through a new retriever and map the response
 * to a LoadStatus. They differ in which store they check and how a successful payload is saved.
 */
package app.cache.logic

import app.cache.provider.NetworkDataRetrieverProvider
import app.cache.provider.TimetableProvider
import app.config.ConfigSource
import config.StorageDataSource
import config.TimedDataSource
import app.config.events.ConfigRequestType
import app.config5.DataId
import app.config5.OmicronConfig
import app.cache.work.LoadStatus
import datafetch.DataQuery
import datafetch.ConfigResponse
import app.util.FutureUtils
import storage.file.UpdateChecker
import com.google.android.gms.internal.play_billing.a6_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class BaseDefaultLogic(config: OmicronConfig, cacheKey:DataId, storage: UpdateChecker, dataProcessor:TimetableProvider, remoteSource: StorageDataSource, localSource: TimedDataSource, val retrieverProvider:NetworkDataRetrieverProvider, ioDispatcher: CoroutineDispatcher): AbstractLogic(config, cacheKey, storage, dataProcessor, remoteSource, localSource,ioDispatcher) {
    /**
     * The caller always gets emptyData without waiting for the launched future. Network results
     * reach the app only through onDataLoaded and its callbacks.
     */
    override fun loadData(userId: String?): ConfigSource {
        val emptyData = createEmptyData(userId)
        // No background load is started when crashReportingEnabled is set and a6_2.h() returns
        // false.
        if(config.crashReportingEnabled && !a6_2.h()) {
            logger.debug(TAG,"Skip load actual data")
            return emptyData;
        } else {
            FutureUtils.launchFuture(CoroutineScope(ioDispatcher)) {
                onDataLoaded(userId,dataMapper.toQuery(emptyData, userId))
            }
            return emptyData
        }
    }
    abstract fun onDataLoaded(userId:String?,query: DataQuery)
    /**
     * The callback runs only on SUCCESS. It receives the change flag and the state returned by
     * localSource.merge.
     */
    fun retrieveData(query:DataQuery,retrieveType:ConfigRequestType,callback:(Boolean,ConfigSource)->Unit):LoadStatus {
        val dataMeta = dataProcessor.getStore();
        // A skipped fetch also returns SUCCESS, so callers cannot tell it apart from a real
        // download.
        if(!dataMeta.isExpired(cacheKey,config.minTimeout)) {
            logger.debug(TAG,"Skip retrieve data")
            return LoadStatus.SUCCESS;
        }
        val retriever = retrieverProvider.get();
        val status = retriever.retrieve(cacheKey,query,retrieveType);
        when(status) {
            ConfigResponse.SUCCESS -> {
                // A SUCCESS status with a null response is thrown as IllegalStateException rather
                // than mapped to FAIL.
                val data = (retriever.response ?: throw  IllegalStateException("Cannot get data if retrieve status is not SUCCESS"))
                // The change flag is read before store() writes the new payload.
                val updated = storage.hasChanged(cacheKey)
                storage.store(cacheKey,data)
                val newState = localSource.merge(cacheKey,data)
                callback(updated,newState)
                return LoadStatus.SUCCESS;
            }
            ConfigResponse.NOT_MODIFIED -> {
                // Only the last-update time is stamped. Stored data stays as it is, and the
                // callback is not invoked.
                dataMeta.setLastUpdate(cacheKey,Date());
                return LoadStatus.SUCCESS;
            }
            ConfigResponse.ERROR -> {
                // Failure is returned as a status rather than thrown, and the callback is skipped.
                return LoadStatus.FAIL;
            }
            else ->  throw NoWhenBranchMatchedException()
        }
    }
    /**
     * The same flow as retrieveData, but keyed by userId. It checks the user's own store and
     * writes the user's data file directly. The result goes through localSource.save instead of
     * merge.
     */
    fun retrieveUserData(userId:String,query:DataQuery,retrieveType:ConfigRequestType,callback:(Boolean,ConfigSource)->Unit):LoadStatus {
        val dataMeta = dataProcessor.getStore(userId);
        if(!dataMeta.isExpired(cacheKey,config.minTimeout)) {
            logger.debug(TAG,"Skip retrieve data")
            return LoadStatus.SUCCESS;
        }
        val retriever = retrieverProvider.get();
        val status = retriever.retrieve(cacheKey,query,retrieveType);
        when(status) {
            ConfigResponse.SUCCESS -> {
                val data = (retriever.response ?: throw  IllegalStateException("Cannot get data if retrieve status is not SUCCESS"))
                val updated = storage.hasChangedForUser(cacheKey,userId)
                // Writes the user's data file while holding the file cache's lock
                val fileCache = storage.fileCache
                // The fileCache instance is the monitor, so this write is serialized with any
                // other block that synchronizes on it. The lock is released before
                // localSource.save runs.
                synchronized(fileCache) {
                    val file = fileCache.getDataFile(cacheKey, userId)
                    // The log shows userId.hashCode() instead of the raw id.
                    fileCache.logger.info("BaseDataStorage", "Put new data to file $file for ${userId.hashCode()}")
                    fileCache.writeData(file, data)
                }
                val newState = localSource.save(cacheKey,userId,data)
                callback(updated,newState)
                return LoadStatus.SUCCESS;
            }
            ConfigResponse.NOT_MODIFIED -> {
                dataMeta.setLastUpdate(cacheKey,Date());
                return LoadStatus.SUCCESS;
            }
            ConfigResponse.ERROR -> {
                return LoadStatus.FAIL;
            }
            else ->  throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Its result is both the value loadData returns right away and the input dataMapper turns into
     * the first query.
     */
    abstract fun createEmptyData(userId: String?): ConfigSource

    companion object {
        private const val TAG = "BaseDefaultLogic";
    }
}
