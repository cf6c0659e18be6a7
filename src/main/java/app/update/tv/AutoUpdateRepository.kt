/*
 * Schedules and cancels the periodic auto-update work for installed apps.
 */
package app.update.tv

import app.schedule.ScheduleApplier
import app.schedule.millisUntilRandomStart
import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateTvRemoteConfig
import ru.vk.store.feature.installedapp.update.tv.impl.presentation.AutoUpdateAnyAppWorker
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

public class AutoUpdateRepository(
    public val workManager: ScheduleApplier,
    public val remoteConfig: InstalledAppUpdateTvRemoteConfig,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
) {

    public suspend fun enqueuePeriodic() {
        val startHours = remoteConfig.getStartHoursVariants()
        val manager = workManager.applyTo()
        val periodicInterval = 1.days
        // Enqueues with a one-day period and an initial delay from millisUntilRandomStart. That
        // delay is computed over the start-hour variants from remote config and converted from
        // milliseconds to a Duration.
        AutoUpdateAnyAppWorker.enqueue(
            manager,
            periodicInterval,
            millisUntilRandomStart(workManager.applyTo(), startHours).milliseconds,
        )
    }

    public suspend fun disablePeriodic() {
        // Cancels by unique name, which reaches the periodic work only if
        // AutoUpdateAnyAppWorker.enqueue registers it under this same name.
        workManager.applyTo().cancelUniqueWork("PeriodicAnyAppAutoUpdate")
    }
}
