package app.showcase.pagination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector as g_2
import kotlinx.coroutines.flow.Flow as p0_2

internal class AppsFlowCollector (
    private val flow: p0_2<ShowcasePaginationInteractor.Cache>
) : Flow<Set<String>> {
    override suspend fun collect(collector: g_2<Set<String>>) {
        // Each emitted cache reaches the collector as only its apps set.
        flow.collect(SetMappingCollector(collector))
    }
}
