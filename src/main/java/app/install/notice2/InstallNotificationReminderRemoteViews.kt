/*
 * Holds the collapsed and expanded custom views for the multi-app reminder.
 */
package app.install.notice2

import android.widget.RemoteViews

internal data class InstallNotificationReminderRemoteViews(
    val content: RemoteViews,
    val expanded: RemoteViews,
)
