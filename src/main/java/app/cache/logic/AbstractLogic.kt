/*
 * Base for the cache strategies. It gathers the per-cache helpers taken from OmicronConfig, two
 * state flows that both start as empty JsonObjectData, and a StampedLock. Subclasses supply
 * loadData and isExpired. refreshCache and publishData report changes for cacheKey to the storage
 * manager.
 */
package app.cache.logic

import app.cache.provider.DataMapper
import app.cache.provider.TimetableProvider
import app.config.ConfigSource
import app.config5.DataId
import app.config5.JsonObjectData
import app.config5.OmicronConfig
import config.StorageDataSource
import config.TimedDataSource
import storage.file.UpdateChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CompletableFuture
import java.util.concurrent.locks.StampedLock

abstract class AbstractLogic(@JvmField val config:OmicronConfig,val cacheKey:DataId,val storage:UpdateChecker,val dataProcessor:TimetableProvider,val remoteSource:StorageDataSource,val localSource:TimedDataSource,@JvmField val ioDispatcher:CoroutineDispatcher) {
    @JvmField var pendingFuture:CompletableFuture<*>? = null;
    @JvmField val logger = config.logger
    @JvmField val deviceInfo = config.userIdProvider
    @JvmField val cacheManager = config.storage
    val analyticsTracker = config.network
    val dataMapper = DataMapper().also { it.config = config }
    abstract fun loadData(userId: String?):ConfigSource
    open fun onFirstInit() {

    }
    /**
     * An update for cacheKey is always reported. The first-time notification is sent only when
     * skipFirstTime is false.
     */
    fun refreshCache(skipFirstTime:Boolean) {
        cacheManager.onCacheUpdated(cacheKey)
        if(!skipFirstTime)
            cacheManager.onCacheFirstTimeUpdated(cacheKey)
    }
    abstract fun isExpired(userId:String?):Boolean;
    val dataFlow = MutableStateFlow<ConfigSource>(JsonObjectData());
    @JvmField val statusFlow = MutableStateFlow<ConfigSource>(JsonObjectData());

    /**
     * Only statusFlow changes here. dataFlow keeps its previous value until something else assigns
     * it.
     */
    fun publishData(configurationData: ConfigSource) {
        statusFlow.value = configurationData
        cacheManager.onInitCacheUpdated(cacheKey)
    }
    @JvmField val lock = StampedLock()
}
