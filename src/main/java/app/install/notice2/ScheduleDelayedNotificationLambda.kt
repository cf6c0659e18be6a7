package app.install.notice2

import ru.vk.store.feature.storeapp.install.notice.impl.presentation.InstallNotificationReminderWorker
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

internal class ScheduleDelayedNotificationLambda(
    private val observer: ReadyToInstallAppObserver
) {
    // The apps are package names (ScheduledNoticeKeysFlow's).
    suspend operator fun invoke(
        previousApps: Set<String>,
        apps: Set<String>
    ): Set<String> {
        // A reminder is only scheduled when apps were added since the previous value
        val newApps = apps - previousApps
        // Returns apps unchanged whether or not a reminder is scheduled. For example, previous {a}
        // and current {a, b} give newApps {b}, so a reminder is scheduled.
        if (newApps.isEmpty()) return apps

        val delaySeconds = observer.remoteConfig.getInstallReminderDelaySeconds()
        // A zero or negative delay from remote config turns the reminder off.
        if (delaySeconds <= 0) return apps

        // KEEP leaves an already scheduled reminder untouched
        observer.workManager
            .applyTo()
            .enqueueUniqueWork(
                "InstallNotificationReminderWorker",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(InstallNotificationReminderWorker::class.java)
                    .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                    .build()
            )

        return apps
    }

}
