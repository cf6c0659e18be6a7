/*
 * Adapts a flow of string lists into a flow of sets by wrapping the downstream collector, so each
 * list is emitted as a set, duplicates collapse and order no longer counts.
 */
package app.install.notice2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadyToInstallKeysFlow(
    val upstream: Flow<List<String>>,
) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(ReadyToInstallKeysCollector(collector))
    }

    class ReadyToInstallKeysCollector(
        val collector: FlowCollector<Set<String>>,
    ) : FlowCollector<List<String>> {

        override suspend fun emit(value: List<String>) {
            collector.emit(
                value = value.toSet(),
            )
        }
    }
}
