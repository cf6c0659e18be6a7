package app.showcase.pagination

import kotlinx.coroutines.flow.FlowCollector as g_2

internal class SetMappingCollector(
    private val collector: g_2<Set<String>>
) : g_2<ShowcasePaginationInteractor.Cache> {
    /**
     * Forwards only the apps set; no other cache field goes downstream.
     */
    override suspend fun emit(value: ShowcasePaginationInteractor.Cache) {
        collector.emit(value.apps)
    }
}
