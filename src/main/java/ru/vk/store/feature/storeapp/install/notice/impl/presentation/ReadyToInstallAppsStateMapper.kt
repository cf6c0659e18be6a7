/*
 * Builds a ReadyToInstallAppsState from the ready apps and the stored notice records. The full
 * list is kept as it is, and a lookup by package name decides which apps are still not notified.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.presentation

import app.install.notice.StoreAppIxvoZa
import app.readytoinstall.ReadyToInstallApp

internal class ReadyToInstallAppsStateMapper {

    operator fun invoke(
        readyToInstallApps: List<ReadyToInstallApp>,
        installNotificationStates: Set<StoreAppIxvoZa>,
    ): ReadyToInstallAppObserver.ReadyToInstallAppsState {
        // associateBy keeps the last record it meets for each package name, so when records share
        // a package, only one of them is checked.
        val installNotificationStatesByPackageName = installNotificationStates
            .associateBy { installNotificationState ->
                installNotificationState.packageName
            }

        // For ready apps a, b and c where only b has a record with notifiedAt set, the
        // not-notified list is a and c. An app without a record counts as not notified because
        // both safe calls give null.
        return ReadyToInstallAppObserver.ReadyToInstallAppsState(
            readyToInstallApps = readyToInstallApps,
            notNotifiedReadyToInstallApps = readyToInstallApps
                .filter { readyToInstallApp ->
                    val installNotificationState =
                        installNotificationStatesByPackageName[readyToInstallApp.packageName]

                    // Only apps without any recorded view or notification
                    installNotificationState?.viewedAt == null && installNotificationState?.notifiedAt == null
                },
        )
    }
}
