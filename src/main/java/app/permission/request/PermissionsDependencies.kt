/*
 * Collects the services a permission feature draws on: a context, analytics, dispatchers,
 * availability, install allowance types, device info, notifications and permission snapshots. Only
 * the dispatchers, the availability source and the notification repository are kept as properties,
 * while the rest are taken in the constructor without being stored.
 */
package app.permission.request

import android.content.Context
import availability.Availability
import coroutines.CoroutineDispatchers
import app.device.info.DeviceInfoProvider
import app.install.allowance.InstallAllowanceTypesProvider
import kotlin.time.Duration.Companion.hours
import notification.NotificationRepository
import permissionsnapshot.PermissionsStatesSnapshotRepository

internal class PermissionsDependencies(
    context: Context,
    permissionsAnalytics: PermissionsAnalytics,
    internal val coroutineDispatchers: CoroutineDispatchers,
    internal val permissionRepository: Availability,
    installAllowanceTypesProvider: InstallAllowanceTypesProvider,
    deviceInfoProvider: DeviceInfoProvider,
    internal val notificationRepository: NotificationRepository,
    permissionsStatesSnapshotRepository: PermissionsStatesSnapshotRepository,
) {
    private companion object {
        val notificationPromptTime = 24.hours
    }
}
