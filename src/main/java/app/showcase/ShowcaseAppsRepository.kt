package app.showcase

import net.eldatra.PageFetcher

class ShowcaseAppsRepository(val showcaseAppsApi: ShowcaseAppsApi) :
    PageFetcher<String, String> {
    override suspend fun fetch(continuation: String?, limit: Int): Any {
        // Category is always sent as null; only continuation and limit vary.
        return showcaseAppsApi.getApps(
            null,
            continuation,
            limit
        )
    }
}
