/*
 * Turns install state into ready-to-install notifications and reminders. observe() sends the
 * install states, combined with ignored app packages, to a notice collector. It also combines the
 * ready-to-install apps with stored notice records into a ReadyToInstallAppsState for each change.
 * A shared flow hands every state to two collectors, one that shows notifications and one that
 * schedules the delayed reminder, and both must subscribe before the first state is emitted.
 * notifyReadyToInstallApps builds either a single-app or a summary notification, plus a view
 * intent carrying all the package names passed in.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.presentation

import android.content.Intent
import androidx.core.net.toUri
import errors.ErrorReporter
import ignoredupdates.IgnoredAppUpdatesRepository
import app.install.paths.InstalledAppsSource
import app.install.notice.AppIxvoZaDao
import app.install.error.InstallStateProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.lifecycle2.AppLifecycleObserver
import app.notification.ContextProviderHolder
import ru.vk.store.feature.files.notification.NotificationManagerWrapper
import app.notification.NotificationContent
import app.notification.AppNotificationIcon
import notificationsettings.AppsStateProvider
import notificationsettings.NotificationSettingsRepository
import quiethours.quietHours
import app.readytoinstall.ReadyToInstallApp
import app.readytoinstall.GetReadyToInstallAppsFlowUseCase
import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType
import ru.vk.store.feature.storeapp.install.api.presentation.InstallAppsNotificationArgs
import ru.vk.store.feature.storeapp.install.notice.impl.domain.StoreAppIxvoZaRemoteConfig
import ru.vk.store.tv.R
import app.storeapp.repository.StoreAppRepositoryImpl
import app.schedule.ScheduleApplier
import java.util.concurrent.CancellationException
import app.install.notice2.MappedNoticeFlow
import app.install.notice2.NonEmptyListFlow
import app.install.notice2.NoticeErrorLogger
import app.install.notice2.NoticeFilterFunction
import app.install.notice2.NoticeScheduleFunction
import app.install.notice2.ScheduleDelayedNotificationErrorHandler
import app.install.notice2.ScheduleDelayedNotificationLambda
import app.install.notice2.ScheduledNoticeKeysFlow
import app.install.notice2.ShowNotificationsErrorHandler
import app.install.notice2.ShowNotificationsLambda
import app.readytoinstall.ReadyToInstallFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

internal class ReadyToInstallAppObserver(
    private val getReadyToInstallAppsFlowUseCase: GetReadyToInstallAppsFlowUseCase,
    private val readyToInstallNotificationMapper: ContextProviderHolder,
    private val storeAppRepository: StoreAppRepositoryImpl,
    internal val storeAppIxvoZaRepository: AppIxvoZaDao,
    internal val installedAppRepository: InstalledAppsSource,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val notificationManagerWrapper: NotificationManagerWrapper,
    notificationHelper: NotificationManagerWrapper,
    private val appsStateProvider: AppsStateProvider,
    private val settingsRepository: NotificationSettingsRepository,
    private val ignoredAppUpdatesRepository: IgnoredAppUpdatesRepository,
    private val installStateRepository: InstallStateProvider,
    internal val remoteConfig: StoreAppIxvoZaRemoteConfig,
    internal val workManager: ScheduleApplier,
    internal val nonFatalErrorSender: ErrorReporter,
) {
    /**
     * Returns true when settingsRepository.refresh() returns true; only otherwise does it ask the
     * notification manager whether the ready-to-install type is enabled, because ||
     * short-circuits. The type is passed by its ordinal, so reordering the entries of
     * RuStoreNotificationType changes which value is checked.
     */
    suspend fun shouldNotifyReadyToInstall(): Boolean {
        val readyToInstallNotificationType = RuStoreNotificationType.APP_READY_TO_INSTALL
        return settingsRepository.refresh() ||
            notificationManagerWrapper.isEnabled(readyToInstallNotificationType.ordinal)
    }

    /**
     * Shows one ready-to-install notification for the given package names, or nothing when
     * appLifecycleObserver.isStarted is true; the apps state is refreshed in both cases because
     * the refresh comes before the check.
     */
    suspend fun notifyReadyToInstallApps(readyToInstallAppPackageNames: List<String>) {
        appsStateProvider.update()
        if (appLifecycleObserver.isStarted) return

        // A package name is looked up only when the list holds exactly one. An empty list, several
        // names, a null app or a failed lookup all give null here, which selects the summary
        // branch. Lookup errors other than cancellation go to the non-fatal handler and do not
        // abort the notification.
        val appsToInstall = readyToInstallAppPackageNames
            .singleOrNull()
            ?.let { packageName ->
                val result = try {
                    Result.success(storeAppRepository.getAppOrNull(packageName = packageName))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result
                    .onFailure { error -> nonFatalErrorSender.send(error) }
                    .getOrNull()
            }

        // One app found: a notification for it, otherwise a summary for all ready apps
        val notificationContent = if (appsToInstall != null) {
            val context = readyToInstallNotificationMapper.contextProvider.getLocalizedContext()
            // Sound is enabled only when the current time in the system default zone lies outside
            // quietHours; the title takes the app name as its format argument, and the deeplink
            // opens that app by its package name.
            NotificationContent(
                type = RuStoreNotificationType.APP_READY_TO_INSTALL,
                title = context.getString(
                    R.string.storeapp_install_notification_downloading_complete_one_app_title,
                    appsToInstall.name,
                ),
                text = context.getString(R.string.storeapp_install_notification_downloading_complete_one_app_text),
                deeplink = "rustore://apps.store.example/app/${appsToInstall.packageName}",
                icon = AppNotificationIcon.Url(appsToInstall.iconUrl),
                isSoundEnabled = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time !in quietHours,
                appsCount = 1,
            )
        } else {
            // Counts every name passed in, not just found apps. For example, three names give a
            // "3" summary.
            val readyToInstallAppsCount = readyToInstallAppPackageNames.size
            val context = readyToInstallNotificationMapper.contextProvider.getLocalizedContext()
            val apps = context.resources
                .getQuantityString(R.plurals.storeapp_install_notice_apps, readyToInstallAppsCount)
            // The count serves as both the plural quantity and the number in the title: for three
            // names, getQuantityString picks the form for 3, and the title receives "3" and that
            // word. The deeplink goes to the updates and downloads screen rather than to one app.
            NotificationContent(
                type = RuStoreNotificationType.APP_READY_TO_INSTALL,
                title = context.getString(
                    R.string.storeapp_install_notification_downloading_complete_many_apps_title,
                    readyToInstallAppsCount.toString(),
                    apps,
                ),
                text = context.getString(R.string.storeapp_install_notification_downloading_complete_one_app_text),
                deeplink = "rustore://updates_and_downloads",
                isSoundEnabled = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time !in quietHours,
                appsCount = readyToInstallAppsCount,
            )
        }

        // Both branches build the same intent: a view action on the deeplink, a flag extra, all
        // passed package names even when one app was found, and the start_install action type. A
        // null deeplink leaves the intent with no data URI.
        val intent = Intent(Intent.ACTION_VIEW, notificationContent.deeplink?.toUri())
            .putExtra("install_apps_notification", true)
            .putExtra(
                "install_apps_notification_apps",
                InstallAppsNotificationArgs(readyToInstallAppPackageNames),
            )
            .putExtra(
                "notification_action_type",
                "start_install",
            )

        // Shown through the same wrapper that shouldNotifyReadyToInstall queries, though this
        // method never calls that check itself.
        notificationManagerWrapper.show(
            content = notificationContent,
            intent = intent,
        )
    }

    /**
     * The observer's loop, for as long as the app runs: keeps a notice for each install task that is not silent (nor of
     * an ignored app), notifies of the ready-to-install apps not yet notified, and schedules the delayed reminder
     * (InstallNotificationReminderWorker) when apps that are not installed become ready. Both collectors of the states
     * subscribe before the first one (undispatched) and take each (no buffer), so the reminder's sees an app as not yet
     * notified before the notification marks it.
     */
    suspend fun observe(): Unit = coroutineScope {
        // Each helper below takes this observer instance as its argument.
        val observer = this@ReadyToInstallAppObserver
        // Fetched once; the same flow object goes both to the notice collector and to
        // ReadyToInstallFlow.
        val installStates = installStateRepository.get()
        launch {
            // Each change of install states or ignored package names goes through
            // NoticeFilterFunction and then NoticeScheduleFunction. catch handles only upstream
            // errors and then completes the flow, so after one error this collector stops for the
            // rest of observe.
            installStates.combine(ignoredAppUpdatesRepository.ignoredAppPackageNames, NoticeFilterFunction(observer)::invoke)
                .catch(NoticeErrorLogger(observer)::invoke)
                .collect(NoticeScheduleFunction(observer)::invoke)
        }
        // The defaults mean no replay and no buffer. emit suspends until every subscriber has
        // taken the value, and a value emitted with no subscriber is dropped, which is why both
        // collectors start undispatched.
        val states = MutableSharedFlow<ReadyToInstallAppsState>()
        launch(start = CoroutineStart.UNDISPATCHED) {
            // Once an error reaches ShowNotificationsErrorHandler, this collector completes, and
            // later states reach only the reminder collector.
            NonEmptyListFlow(MappedNoticeFlow(states, observer))
                .catch(ShowNotificationsErrorHandler(observer)::invoke)
                .collect(ShowNotificationsLambda(observer)::invoke)
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            // scan starts from an empty set and emits it. It then passes the previous set and each
            // new value to ScheduleDelayedNotificationLambda, whose result becomes the next set;
            // the empty collect() only drives the chain.
            ScheduledNoticeKeysFlow(states, observer).scan(emptySet(), ScheduleDelayedNotificationLambda(observer)::invoke)
                .catch(ScheduleDelayedNotificationErrorHandler(observer)::invoke)
                .collect()
        }
        // combine emits only after both the ready-app flow and the stored notice records have
        // emitted once, then on each change of either, paired with the other's latest value. This
        // call suspends observe, and coroutineScope also waits for the launched collectors, so
        // observe returns only when all of them end and throws if one fails.
        combine(ReadyToInstallFlow(installStates, getReadyToInstallAppsFlowUseCase), storeAppIxvoZaRepository.get(), ReadyToInstallAppsStateMapper()::invoke)
            .collect(states)
    }

    /**
     * readyToInstallApps holds every ready app; notNotifiedReadyToInstallApps is the subset, in
     * the same order, that ReadyToInstallAppsStateMapper finds with neither a view nor a
     * notification recorded.
     */
    data class ReadyToInstallAppsState(
        val readyToInstallApps: List<ReadyToInstallApp>,
        val notNotifiedReadyToInstallApps: List<ReadyToInstallApp>,
    )
}
