/*
 * Reports whether auto-update can be offered. The result is false whenever the remote flag is off,
 * and otherwise true unless silent installs are UNAVAILABLE.
 */
package autoupdate

import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateTvRemoteConfig
import ru.vk.store.feature.installedapp.update.tv.impl.domain.SilentUpdateAvailability

class IsAutoUpdateSupportedInteractorImpl(
    private val availabilityChecker: SilentUpdateAvailabilityChecker,
    private val remoteConfig: InstalledAppUpdateTvRemoteConfig,
) {
    suspend operator fun invoke(): Boolean {
        return if (remoteConfig.isAutoUpdateEnabled().not())
            false
        else
            availabilityChecker.checkAvailability() != SilentUpdateAvailability.UNAVAILABLE
    }
}
