/*
 * Shows one reminder notification for store apps that are ready to install but not yet on the
 * device. The public method first checks that this notification type is enabled. It then takes a
 * snapshot of the ready-to-install flow, drops packages already installed and resolves the rest to
 * StoreApp records through the install store, which loads any that are not cached. From that list
 * it builds a localized title and text, a content intent and a single action, adds custom views
 * when more than one app is listed, and hands everything to the notification manager wrapper. An
 * empty step returns without showing anything.
 */
package app.install.notice2

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import app.notification.AppNotification
import app.notification.AppNotificationIcon
import ru.vk.store.feature.files.notification.NotificationManagerWrapper
import app.readytoinstall.ReadyToInstallFlow
import app.readytoinstall.GetReadyToInstallAppsFlowUseCase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import quiethours.quietHours
import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.api.presentation.InstallAppsNotificationArgs
import ru.vk.store.tv.R

internal class InstallNotificationReminderController(
    private val getReadyToInstallAppsFlowUseCase: GetReadyToInstallAppsFlowUseCase,
    private val storeAppRepository: InstallStore,
    private val installedAppRepository: InstalledAppsSource,
    private val installNotificationReminderBuilder: InstallNotificationReminderBuilder,
    private val remoteViewsFactory: InstallNotificationReminderRenderer,
    private val notificationManagerWrapper: NotificationManagerWrapper,
) {

    /**
     * Only the first emission of the flow is taken, so the result reflects the state at call time.
     * It is empty when nothing is ready or when every ready package is already installed.
     */
    private suspend fun getReadyToInstallStoreApps(): List<StoreApp> {
        val list =
            getReadyToInstallAppsFlowUseCase.installStateRepository.get()
                .let { ReadyToInstallFlow(it, getReadyToInstallAppsFlowUseCase) }
                .distinctUntilChanged()
                .first()
                .takeIf { it.isNotEmpty() }
                ?: return emptyList()
        // Keyed by package name, as the containsKey filter below shows.
        val installedApps = installedAppRepository.getInstalledApps()
        val removeInstalls = list
            .filter { !installedApps.containsKey(it.packageName) }
            .map { it.packageName }
            .takeIf { it.isNotEmpty() }
            ?: return emptyList()
        // With ignoreErrors = true, chunks the backend fails on are skipped, so the result can
        // lack some names; distinct drops repeated records.
        return storeAppRepository.removeInstalls(removeInstalls, ignoreErrors = true).distinct()
    }

    suspend fun showNotificationForCurrentCandidates() {
        if (
            !notificationManagerWrapper.isEnabled(
                RuStoreNotificationType.APP_READY_TO_INSTALL.ordinal
            )
        ) return

        val list = getReadyToInstallStoreApps().takeIf { it.isNotEmpty() }
            ?: return
        // The first app supplies the name and icon. Neither appears in the multi-app title, but
        // the icon is still set on the notification.
        val primaryApp = list.firstOrNull()
        val packageNames = list.map { it.packageName }
        val name = primaryApp?.name.orEmpty()
        val icon = primaryApp?.iconUrl?.let { AppNotificationIcon.Url(it) }
        val context = installNotificationReminderBuilder.contextProvider.getLocalizedContext()
        // The app name is used only when exactly one package is listed; two or more get the
        // generic title.
        val title = when {
            packageNames.size == 1 -> {
                context.getString(R.string.storeapp_delayed_install_notification_title_single, name)
            }
            else -> {
                context.getString(R.string.storeapp_delayed_install_notification_title_multiple)
            }
        }
        // For 3 apps, the plural form for quantity 3 is chosen, and 3 is also passed as the format
        // argument, so the count appears in the text.
        val text = when (packageNames.size) {
            1 -> context.getString(R.string.storeapp_delayed_install_notification_text_single)
            else -> {
                context.resources.getQuantityString(
                    R.plurals.storeapp_delayed_install_notification_text_multiple,
                    packageNames.size,
                    packageNames.size
                )
            }
        }

        // Uses the device time zone; the later flag is false only when the time is within the
        // quiet hours.
        val currentTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time

        // The deeplink given here becomes the data URI and the notification_deeplink extra of both
        // intents built below.
        val notification = AppNotification(
            RuStoreNotificationType.APP_READY_TO_INSTALL,
            title,
            text,
            "rustore://updates_and_downloads",
            icon,
            !(currentTime in quietHours),
            packageNames.size
        )
        val args = InstallAppsNotificationArgs(packageNames)
        val intent = installNotificationReminderBuilder.notificationIntentFactory.createIntent(
            notification,
            args
        )

        // Builds the single action. It uses its own localized context from the action factory and
        // labels the action by the number of packages.
        val actions = installNotificationReminderBuilder.notificationActionFactory.let { factory ->

            val context = factory.contextProvider.getLocalizedContext()

            val actionText = context.getString(
                when {
                    args.packageNames.size == 1 -> R.string.storeapp_delayed_install_notification_action_single
                    else -> R.string.storeapp_delayed_install_notification_action_multiple
                }
            )

            // A fresh intent from the same factory, plus analytics extras that the content intent
            // does not get.
            val actionIntent = factory.intentFactory.createIntent(notification, args)
                .putExtra("rustore_notification", true)
                .putExtra("notification_action", actionText)
                .putExtra("notification_analytic_type", notification.type.notificationType)
                .putExtra("notification_title", notification.title)

            // Request code 1 is fixed and FLAG_UPDATE_CURRENT is set, so a matching pending intent
            // that already exists keeps its identity but takes this call's extras.
            val actionPendingIntent = PendingIntent.getActivity(
                context, 1, actionIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            NotificationCompat.Action.Builder(null, actionText, actionPendingIntent).build()
        }
        val withActions = InstallNotificationReminderWithActions(
            notification,
            intent,
            listOf(actions)
        )

        val builder = notificationManagerWrapper.createBuilder(notification)

        // Custom views are only used for more than one app. Icon URLs are passed in list order,
        // and a null result from the renderer leaves the default layout in place.
        if (packageNames.size > 1) {
            remoteViewsFactory.buildNotificationViews(
                notification,
                ArrayList(list.map { it.iconUrl.value })
            )?.apply {
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                builder.setCustomContentView(content)
                builder.setCustomBigContentView(expanded)
            }
        }

        // Cleared first so that only the action built above is attached to this builder.
        builder.clearActions()
        for (action in withActions.actions) {
            if (action != null) {
                builder.addAction(action)
            }
        }
        // The contentIntent carried here is the intent without the action extras.
        notificationManagerWrapper.show(
            withActions.notification,
            builder,
            withActions.contentIntent
        )
    }

}
