/*
 * Maps each ready-to-install state to the set of package names that still need a reminder. The
 * wrapping collector takes the apps not yet notified, drops any that the installed-app repository
 * already reports, and emits the remaining package names as a set.
 */
package app.install.notice2

import app.readytoinstall.ReadyToInstallApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver

internal class ScheduledNoticeKeysFlow(
    val source: Flow<ReadyToInstallAppObserver.ReadyToInstallAppsState>,
    val observer: ReadyToInstallAppObserver,
) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        source.collect(ScheduledNoticeKeysCollector(collector, observer))
    }

    class ScheduledNoticeKeysCollector(
        val collector: FlowCollector<Set<String>>,
        val observer: ReadyToInstallAppObserver,
    ) : FlowCollector<ReadyToInstallAppObserver.ReadyToInstallAppsState> {

        override suspend fun emit(value: ReadyToInstallAppObserver.ReadyToInstallAppsState) {
            // getInstalledApp is asked once per app on every emission; an empty list, or a list in
            // which every app is reported installed, emits an empty set.
            collector.emit(
                value = value.notNotifiedReadyToInstallApps
                    .filter { app ->
                        observer.installedAppRepository
                            .getInstalledApp(app.packageName) == null
                    }
                    .mapTo(
                        destination = mutableSetOf(),
                        transform = ReadyToInstallApp::packageName,
                    ),
            )
        }
    }
}
