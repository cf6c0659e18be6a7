/*
 * Reports availability as whether notifications are enabled for the app, using the system
 * NotificationManager.
 */
package permissions

import android.app.NotificationManager
import android.content.Context
import availability.Availability

internal class NotificationsEnabledChecker(
    private val permissionsDataSource: PermissionsDataSource,
) : Availability {

    override fun isAvailable(): Boolean {
        val context = permissionsDataSource.context
        // The service is fetched on every call, so each answer reflects the current setting.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }
}
