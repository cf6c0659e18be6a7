/*
 * Decides whether the periodic auto-update job is scheduled or cancelled by combining the remote
 * flag, the user's preference and silent install availability. The result goes to the repository
 * as a call to enqueuePeriodic or to disablePeriodic.
 */
package autoupdate

import app.update.tv.AutoUpdateRepository
import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateTvRemoteConfig
import ru.vk.store.feature.installedapp.update.tv.impl.domain.SilentUpdateAvailability

class EnqueueAutoUpdateInteractor(
    private val isAutoUpdateEnabledByUser: IsAutoUpdateEnabledByUserInteractor,
    private val remoteConfig: InstalledAppUpdateTvRemoteConfig,
    private val autoUpdateScheduler: AutoUpdateRepository,
    private val availabilityChecker: SilentUpdateAvailabilityChecker

) {

    suspend fun enqueue() {
        val isAutoUpdateEnabledByRemoteConfig = remoteConfig.isAutoUpdateEnabled()
        // Only AVAILABLE counts here, so CAN_ENABLE disables the job. Availability is checked even
        // when the remote flag is off, and reading the user preference may store an initial value.
        val isAutoUpdateSupported = availabilityChecker.checkAvailability() == SilentUpdateAvailability.AVAILABLE
        // Periodic updates run only when enabled remotely, enabled by the user and silent installs are possible
        if (isAutoUpdateEnabledByRemoteConfig.not()) {
            autoUpdateScheduler.disablePeriodic()
        } else if (isAutoUpdateEnabledByUser() && isAutoUpdateSupported) {
            autoUpdateScheduler.enqueuePeriodic()
        } else {
            autoUpdateScheduler.disablePeriodic()
        }
    }
}
