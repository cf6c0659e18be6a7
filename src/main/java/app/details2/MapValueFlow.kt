/*
 * Adapts a flow of package-keyed app maps into a flow of one app. For each map emitted, it picks
 * the entry whose key is the view model's packageName.
 */
package app.details2

import app.download3.StatusedApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapValueFlow(
    private val downstream: Flow<Map<String, StatusedApp>>,
    private val key: AppDetailsViewModel
) : Flow<StatusedApp> {

    override suspend fun collect(collector: FlowCollector<StatusedApp>) {
        downstream.collect(
            MapValueCollector(
                downstream = collector,
                key = key
            )
        )
    }

    private class MapValueCollector(
        private val downstream: FlowCollector<StatusedApp>,
        private val key: AppDetailsViewModel
    ) : FlowCollector<Map<String, StatusedApp>> {

        override suspend fun emit(value: Map<String, StatusedApp>) {
            // checkNotNull throws IllegalStateException if a map lacks that package, which ends
            // the collection.
            downstream.emit(checkNotNull(value[key.packageName]))
        }
    }
}
