/*
 * Turns a flow of ShowcasePaginationInteractor.Cache into a flow of each cache's apps set by
 * wrapping the downstream collector in a SetMappingCollector.
 */
package app.showcase.pagination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppsFlowCollector (
    private val flow: Flow<ShowcasePaginationInteractor.Cache>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow.collect(SetMappingCollector(collector))
    }
}
