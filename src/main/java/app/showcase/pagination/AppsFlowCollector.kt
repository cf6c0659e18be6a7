package app.showcase.pagination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow as p0_2

internal class AppsFlowCollector (
    private val flow: p0_2<ShowcasePaginationInteractor.Cache>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Each emitted cache reaches the collector as only its apps set.
        flow.collect(SetMappingCollector(collector))
    }
}
