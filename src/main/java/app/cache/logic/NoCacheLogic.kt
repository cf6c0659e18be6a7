/*
 * Cache logic with no network retrieval. isExpired always returns false, and loadData always
 * returns the local copy for cacheKey.
 */
package app.cache.logic

import app.cache.provider.TimetableProvider
import app.config.ConfigSource
import config.StorageDataSource
import config.TimedDataSource
import app.config5.DataId
import app.config5.OmicronConfig
import storage.file.UpdateChecker
import kotlinx.coroutines.CoroutineDispatcher

class NoCacheLogic(config: OmicronConfig, cacheKey:DataId, storage: UpdateChecker, dataProcessor: TimetableProvider, remoteSource: StorageDataSource, localSource: TimedDataSource, ioDispatcher: CoroutineDispatcher): AbstractLogic(config, cacheKey, storage, dataProcessor, remoteSource, localSource,ioDispatcher) {
    override fun isExpired(userId: String?): Boolean {
        return false;
    }

    /**
     * userId is ignored, so every account receives the same local data.
     */
    override fun loadData(userId: String?): ConfigSource {
       return localSource.loadById(cacheKey)
    }
}
