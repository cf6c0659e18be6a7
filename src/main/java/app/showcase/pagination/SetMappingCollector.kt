/*
 * Forwards each upstream Cache to the wrapped collector as its apps set alone.
 */
package app.showcase.pagination

import kotlinx.coroutines.flow.FlowCollector

internal class SetMappingCollector(
    private val collector: FlowCollector<Set<String>>
) : FlowCollector<ShowcasePaginationInteractor.Cache> {
    override suspend fun emit(value: ShowcasePaginationInteractor.Cache) {
        collector.emit(value.apps)
    }
}
