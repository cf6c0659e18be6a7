/*
 * Turns each ReadyToInstallAppsState from the source flow into the list of apps to notify about. A
 * wrapping collector emits exactly one list per state: either the whole readyToInstallApps list or
 * an empty list.
 */
package app.install.notice2

import app.readytoinstall.ReadyToInstallApp
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedNoticeFlow(
    private val source: Flow<ReadyToInstallAppObserver.ReadyToInstallAppsState>,
    private val observer: ReadyToInstallAppObserver
) : Flow<List<ReadyToInstallApp>> {
    override suspend fun collect(collector: FlowCollector<List<ReadyToInstallApp>>) {
        source.collect(MappedNoticeCollector(collector, observer))
    }

    private class MappedNoticeCollector(
        private val downstream: FlowCollector<List<ReadyToInstallApp>>,
        private val observer: ReadyToInstallAppObserver
    ) : FlowCollector<ReadyToInstallAppObserver.ReadyToInstallAppsState> {
        override suspend fun emit(value: ReadyToInstallAppObserver.ReadyToInstallAppsState) {
            val notNotifiedReadyToInstallApps = value.notNotifiedReadyToInstallApps
            // The not-notified list only decides whether to emit; the emitted list is always the
            // full readyToInstallApps. For example, one not-notified app with priority false emits
            // everything only if shouldNotifyReadyToInstall returns true, and an empty list
            // otherwise.
            val apps = when {
                notNotifiedReadyToInstallApps.isEmpty() -> emptyList()
                // A priority app skips the shouldNotifyReadyToInstall check.
                notNotifiedReadyToInstallApps.any { it.priority } -> value.readyToInstallApps
                observer.shouldNotifyReadyToInstall() -> value.readyToInstallApps
                else -> emptyList()
            }
            downstream.emit(apps)
        }
    }

}
