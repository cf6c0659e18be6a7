/*
 * Stores the user's auto-update choice and returns a status. Turning the choice on is refused when
 * the app has neither the system install permission nor the allowed-installs flag.
 */
package autoupdate

import android.Manifest
import android.app.Application
import app.update.tv.AutoUpdateEnabledRepository
import app.session2.NonceRepository
import permissions.isPermissionGranted
import ru.vk.store.feature.installedapp.update.tv.impl.domain.SaveAutoUpdateUserPreferenceStatus

class SaveAutoUpdateUserPreferenceUseCase(
    private val application: Application,
    private val autoUpdateEnabledRepository: AutoUpdateEnabledRepository,
    private val installAllowedRepository: NonceRepository
) {

    /**
     * When NO_EXTERNAL_SOURCES_PERMISSION is returned nothing is persisted, so the previous
     * preference stays.
     */
    suspend operator fun invoke(value: Boolean): SaveAutoUpdateUserPreferenceStatus {
        // Enabling requires either the system install permission or installs from this source being allowed
        if (value &&
            !isPermissionGranted(application, Manifest.permission.INSTALL_PACKAGES) &&
            installAllowedRepository.canInstallPackages() == false
        ) return SaveAutoUpdateUserPreferenceStatus.NO_EXTERNAL_SOURCES_PERMISSION
        // Disabling is never blocked, and reaching here with true means one of the two install
        // routes is open.
        autoUpdateEnabledRepository.setAutoUpdateEnabled(value)
        return SaveAutoUpdateUserPreferenceStatus.SUCCESS
    }
}
