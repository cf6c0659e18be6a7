/*
 * Suspends while collecting the internet-availability flow. On each true value it reports that a
 * periodic sync has started, runs logic.retrieveAccounts, and reports the finish with the
 * resulting status. False values do nothing.
 */
package app.cache.logic

import kotlinx.coroutines.flow.collect
import ru.pelraro.omicron.util.network.state.NetworkCallbackStateProvider

suspend fun MultiAccountNetworkSync(logic: MultiAccountCacheLogic) {
    NetworkCallbackStateProvider.hasInternetFlow.collect {
       if(it) {
           logic.cacheManager.onPeriodicSyncScheduled("MultiAccountCacheLogic")
           val status = logic.retrieveAccounts();
           logic.cacheManager.onPeriodicSyncFinished("MultiAccountCacheLogic", status.toString())
       }
    }
}
