package app.showcase.pagination

import vx.g_2

class SetMappingCollector(
    private val collector: g_2<Set<String>>
) : g_2<ShowcasePaginationInteractor.Cache> {
    /**
     * Forwards only the apps set; no other cache field goes downstream.
     */
    override suspend fun c (value: ShowcasePaginationInteractor.Cache) {
        collector.c(value.apps)
    }
}
