/*
 * Turns an AppLifecycleFlow into a Flow<Unit> that only signals that a value arrived. Collecting
 * it collects the upstream through a wrapper collector that drops each value and emits Unit
 * downstream, so the number and order of emissions stay the same and upstream exceptions propagate
 * to the caller.
 */
package app.flow

import app.lifecycle2.AppLifecycleFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every upstream value as Unit.
internal class IgnoreValueFlow(
    private val upstream: AppLifecycleFlow
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            collector = IgnoreValueCollector(downstream = collector)
        )
    }

    class IgnoreValueCollector<T>(
        private val downstream: FlowCollector<Unit>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit(value = Unit)
        }
    }
}
