/*
 * Keeps a shared config cache and a per-account cache fresh, splitting every operation on whether
 * an account name is null or empty. A refresh queues one background future for the shared data and
 * one for each signed-in account, then blocks until all finish and folds their outcomes into one
 * result. The first init starts or cancels the periodic scheduler from config flags. Initial loads
 * and empty-data lookups use the same shared-or-account split, with INIT priority and init
 * callbacks.
 */
package app.cache.logic

import app.cache.callbacks.InitCommonCallback
import app.cache.work.UpdateScheduler
import app.cache.work.UpdateTask
import app.config.ConfigSource
import app.config.events.Priority
import app.config5.DataId
import app.config5.OmicronConfig
import app.coroutine.startCoroutine
import app.cache.provider.TimetableProvider
import app.cache.provider.NetworkDataRetrieverProvider
import app.util.FutureUtils
import com.google.android.gms.internal.play_billing.a6_2
import config.StorageDataSource
import config.TimedDataSource
import datafetch.DataQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import storage.file.UpdateChecker
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

class MultiAccountCacheLogic(
    config: OmicronConfig,
    cacheKey: DataId,
    storage: UpdateChecker,
    dataProcessor: TimetableProvider,
    remoteSource: StorageDataSource,
    localSource: TimedDataSource,
    ioProvider: NetworkDataRetrieverProvider,
    val scheduledExecutor: UpdateScheduler,
    ioDispatcher: CoroutineDispatcher,
) : BaseDefaultLogic(
    config, cacheKey, storage,
    dataProcessor, remoteSource, localSource, ioProvider, ioDispatcher,
), AccountCacheLogic {

    /**
     * Blocks the calling thread until every future completes, so it should run on a worker, not on
     * ioDispatcher threads the futures need.
     */
    override fun retrieveAccounts(): UpdateTask.Result {
        // Index 0 is always the shared-data request and later indexes are account requests, which
        // is how the logged index maps to a request.
        val futures = mutableListOf<CompletableFuture<UpdateTask.Result>>()
        futures.add(
            FutureUtils.launchFuture(CoroutineScope(ioDispatcher)) {
                // The shared request passes a null account to the query mapper, so the query
                // carries no user.
                val remoteSource = remoteSource.loadById(cacheKey)
                retrieveData(
                    dataMapper.toQuery(remoteSource, null),
                    Priority.BACKGROUND,
                    RetrieveCallback(this@MultiAccountCacheLogic)
                )
            }
        )
        // Yields zero or one account: a null or empty user id drops it, leaving only the shared
        // request.
        val accounts = listOf(deviceInfo.getUserId())
            .filterNotNull()
            .filter { it.isNotEmpty() }
        futures.addAll(
            accounts.map {
                FutureUtils.launchFuture(CoroutineScope(ioDispatcher)) {
                    val remoteSource = remoteSource.load(cacheKey, it)
                    retrieveUserData(it, dataMapper.toQuery(remoteSource, it), Priority.BACKGROUND,
                        RetrieveUserCallback(this@MultiAccountCacheLogic, it)
                    )
                }
            }
        )
        // Interruption or a failure inside a future becomes FAIL for that slot instead of aborting
        // the rest, so every future is still awaited.
        val results = futures.mapIndexed { index, future ->
            try {
                future.get()
            } catch (ex: InterruptedException) {
                logger.error("MultiAccountCacheLogic",
                    "Failed to execute $index request", ex)
                UpdateTask.Result.FAIL
            } catch (ex: ExecutionException) {
                logger.error("MultiAccountCacheLogic",
                    "Failed to execute $index request", ex)
                UpdateTask.Result.FAIL
            }
        }
        // Any single FAIL fails the batch, and every other value counts as success; for example
        // [SUCCESS, FAIL] gives FAIL.
        return if (!results.contains(UpdateTask.Result.FAIL)) {
            UpdateTask.Result.SUCCESS
        } else {
            UpdateTask.Result.FAIL
        }
    }

    /**
     * An account name picks that account's store and a null or empty one picks the shared store;
     * both are checked against minTimeout.
     */
    override fun isExpired(accountName: String?): Boolean {
        val store = if (!accountName.isNullOrEmpty()) {
            dataProcessor.getStore(accountName)
        } else {
            dataProcessor.store
        }
        return store.isExpired(cacheKey, config.minTimeout)
    }

    override fun onFirstInit() {
        // Runs off the caller's thread, so onFirstInit returns before scheduling or cancelling
        // happens.
        CoroutineScope(ioDispatcher).startCoroutine {
            if (config.debugEnabled) {
                // The periodic schedule runs only in debug mode, taking maxTimeout and minTimeout
                // from config; otherwise any existing schedule is cancelled.
                scheduledExecutor.schedule(
                    config.maxTimeout, config.minTimeout,
                    !a6_2.h() && !config.metricsEnabled
                )
            } else {
                scheduledExecutor.cancel()
            }
            // The network sync is started in its own nested coroutine after the scheduling
            // decision.
            if (config.metricsEnabled) {
                CoroutineScope(ioDispatcher).startCoroutine {
                    MultiAccountNetworkSync(this@MultiAccountCacheLogic)
                }
            }
        }
    }

    override fun onDataLoaded(accountName: String?, dataQuery: DataQuery) {
        if (accountName.isNullOrEmpty()) {
            retrieveData(dataQuery, Priority.INIT, InitCommonCallback(this@MultiAccountCacheLogic))
        } else {
            retrieveUserData(accountName, dataQuery, Priority.INIT,
                InitCallback(this@MultiAccountCacheLogic))
        }
    }

    /**
     * Reads the local source with the same split as isExpired, by id alone for shared data or by
     * id and account otherwise.
     */
    override fun createEmptyData(accountName: String?): ConfigSource {
        return if (accountName.isNullOrEmpty()) {
            localSource.loadById(cacheKey)
        } else {
            localSource.load(cacheKey, accountName)
        }
    }
}
