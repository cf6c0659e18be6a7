/*
 * Keeps a growing, paginated set of showcase package names in a state flow and exposes it together
 * with app statuses and a page load state. loadMore and refresh fetch PAGE_SIZE elements through
 * the PageFetcher and store the merged set with the returned continuation token. A null
 * continuation after a load marks the end of the data. observeStatusedApps asks the status use
 * case again each time the cached set changes. observe emits nothing until both the cache and
 * loadingState hold a value.
 */
package app.showcase.pagination

import storeapp.status.domain.GetStatusedAppFlowUseCase
import net.eldatra.PageFetcher
import ru.vk.store.util.paging.model.PageLoadState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import java.util.concurrent.CancellationException

private const val PAGE_SIZE = 21

class ShowcasePaginationInteractor(
    private val showcaseAppRepository: PageFetcher,
    private val getStatusedAppFlowUseCase: GetStatusedAppFlowUseCase,
) {
    internal data class Cache(
        val apps: Set<String>,
        val continuation: String?,
    )

    /**
     * Stays null until the first page arrives; after that, a null continuation means every page
     * has been loaded.
     */
    internal val cacheState = MutableStateFlow<Cache?>(null)
    internal val loadingState = MutableStateFlow<PageLoadState?>(null)

    suspend fun loadMore() {
        val currentCache = cacheState.value
        /**
         * A first call, with a null cache, always proceeds; later calls stop once the last page
         * has left no continuation.
         */
        val allDataLoaded = currentCache != null && currentCache.continuation == null
        if (allDataLoaded) return

        if (currentCache == null) {
            loadFirstPage()
        } else {
            loadNextPage(currentCache)
        }
    }

    /**
     * transformLatest cancels the collection of the previous status flow whenever a new set of
     * package names arrives, so only the newest set is mapped.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeStatusedApps() = cacheState
        .filterNotNull()
        .map { it.apps }
        .transformLatest { packageNames ->
            val statusedApps = getStatusedAppFlowUseCase(packageNames.toList())
            val collector = this
            statusedApps.collect(AppsListCollector(collector, this@ShowcasePaginationInteractor, packageNames))
        }

    fun observe() = combine(
        observeStatusedApps(),
        loadingState.filterNotNull()
    ) { apps, loadState -> Pair(apps, loadState) }

    /**
     * Unlike loadMore, this does not stop at the end of the data; with a null continuation it
     * calls fetch with a null token again.
     */
    suspend fun refresh() {
        val currentCache = cacheState.value
        if (currentCache == null) loadFirstPage()
        else loadNextPage(currentCache)
    }

    /**
     * Replaces the whole cache and leaves loadingState untouched, and any failure from fetch
     * propagates to the caller.
     */
    internal suspend fun loadFirstPage() {
        val firstPage = showcaseAppRepository.fetch(null, PAGE_SIZE)
        cacheState.value = Cache(
            apps = firstPage.elements.toSet(),
            continuation = firstPage.continuation
        )
    }

    private suspend fun loadNextPage(currentCache: Cache) {
        loadingState.value = PageLoadState.LOADING
        val firstPage = try {
            showcaseAppRepository.fetch(
                currentCache.continuation,
                PAGE_SIZE
            )
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // The cache keeps its old value, so the next call asks for the same continuation
            // again.
            loadingState.value = PageLoadState.ERROR
            return
        }
        // The set union drops duplicates and keeps insertion order: a cache of {a, b} plus a page
        // of [b, c] gives {a, b, c}.
        cacheState.value = Cache(
            currentCache.apps + firstPage.elements,
            firstPage.continuation
        )
    }
}
