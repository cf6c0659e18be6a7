/*
 * Wraps an upstream list flow and forwards its lists unchanged and in order, except that empty
 * lists are dropped.
 */
package app.install.notice2

import app.readytoinstall.ReadyToInstallApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListFlow(
    private val upstream: Flow<List<ReadyToInstallApp>>
) : Flow<List<ReadyToInstallApp>> {
    override suspend fun collect(collector: FlowCollector<List<ReadyToInstallApp>>) {
        upstream.collect(NonEmptyListCollector(collector))
    }

    private class NonEmptyListCollector(
        private val downstream: FlowCollector<List<ReadyToInstallApp>>
    ) : FlowCollector<List<ReadyToInstallApp>> {
        override suspend fun emit(value: List<ReadyToInstallApp>) {
            // An empty list, such as MappedNoticeFlow emits when nothing should be notified, never
            // reaches downstream.
            if (value.isNotEmpty()) {
                downstream.emit(value)
            }
        }

    }

}
