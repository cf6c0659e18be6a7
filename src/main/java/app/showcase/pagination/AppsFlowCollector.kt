package app.showcase.pagination

import kotlinx.coroutines.flow.Flow as f_2
import vx.g_2
import vx.p0_2

class AppsFlowCollector (
    private val flow: p0_2<ShowcasePaginationInteractor.Cache>
) : f_2<Set<String>> {
    override suspend fun d(collector: g_2<Set<String>>) {
        // Each emitted cache reaches the collector as only its apps set.
        flow.d(SetMappingCollector(collector))
    }
}
