/*
 * Reads the user's auto-update preference. If nothing is stored yet, the first read seeds it from
 * silent update availability, so every later read returns the stored value.
 */
package autoupdate

import app.update.tv.AutoUpdateEnabledRepository
import ru.vk.store.feature.installedapp.update.tv.impl.domain.SilentUpdateAvailability

class IsAutoUpdateEnabledByUserInteractor(
    private val userPreferenceRepository: AutoUpdateEnabledRepository,
    private val availabilityChecker: SilentUpdateAvailabilityChecker,
) {

    // Without a stored preference the default is derived from silent update availability
    suspend operator fun invoke(): Boolean {
        val value = userPreferenceRepository.isAutoUpdateEnabled()
        return when {
            value.isPresent -> {
                value.get()
            }

            else -> {
                getAndSetInitialValue()
            }
        }
    }

    suspend fun getAndSetInitialValue(): Boolean {
        // Only AVAILABLE stores true. CAN_ENABLE and UNAVAILABLE both store false, so a device
        // that later gains install rights keeps the seeded false.
        val initial = availabilityChecker.checkAvailability() == SilentUpdateAvailability.AVAILABLE
        userPreferenceRepository.setAutoUpdateEnabled(initial)
        return initial
    }
}
