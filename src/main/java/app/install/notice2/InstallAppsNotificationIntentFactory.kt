/*
 * Builds the launch intent for the ready-to-install notification: a view intent on the
 * notification's deeplink that opens in a fresh task and carries the deeplink, the app list, the
 * notification id and a start_install action type as extras.
 */
package app.install.notice2

import android.content.Intent
import android.net.Uri
import app.notification.AppNotification
import ru.vk.store.feature.storeapp.install.api.presentation.InstallAppsNotificationArgs

internal class InstallAppsNotificationIntentFactory {

    fun createIntent(
        notification: AppNotification,
        args: InstallAppsNotificationArgs,
    ): Intent {

        val deeplink = notification.deeplink

        // A null deeplink gives an intent with no data URI, and the deeplink extra is then null
        // too.
        val intentUri = deeplink?.let { Uri.parse(it) }

        return Intent(Intent.ACTION_VIEW, intentUri)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("notification_deeplink", deeplink)
            .putExtra("install_apps_notification", true)
            .putExtra("install_apps_notification_apps", args)
            .putExtra("notification_id", notification.id)
            .putExtra("notification_action_type", "start_install")
    }

}
