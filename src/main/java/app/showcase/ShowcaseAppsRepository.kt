/*
 * Adapts the showcase API to PageFetcher, forwarding the continuation and limit unchanged.
 */
package app.showcase

import net.eldatra.PageFetcher
import ru.vk.store.util.paging.model.ContinuationPage

class ShowcaseAppsRepository(val showcaseAppsApi: ShowcaseAppsApi) :
    PageFetcher {
    override suspend fun fetch(continuation: String?, limit: Int): ContinuationPage<String> {
        // The category is always null, which Retrofit omits from the query, so no category filter
        // is sent.
        return showcaseAppsApi.getApps(
            null,
            continuation,
            limit
        )
    }
}
