/*
 * Classifies whether the app can update other apps without user interaction. The result is derived
 * from the INSTALL_PACKAGES permission, the device SDK level and the allowed-installs flag.
 */
package autoupdate

import android.Manifest
import android.app.Application
import android.os.Build
import app.device.info.DeviceInfoProvider
import app.session2.NonceRepository
import permissions.isPermissionGranted
import ru.vk.store.feature.installedapp.update.tv.impl.domain.SilentUpdateAvailability

class SilentUpdateAvailabilityChecker(
    private val application: Application,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val installAllowedRepository: NonceRepository
) {

    fun checkAvailability(): SilentUpdateAvailability {
        val versionInt = deviceInfoProvider.androidVersion().sdkInt
        // API 31 is Android 12
        val isAndroid12OrHigher = versionInt >= Build.VERSION_CODES.S

        // Branch order matters because the permission check comes first. For example, sdkInt 30
        // with the permission gives AVAILABLE, sdkInt 30 without it gives UNAVAILABLE, and sdkInt
        // 33 without the permission and with installs not allowed gives CAN_ENABLE.
        return when {
            isPermissionGranted(
                application,
                Manifest.permission.INSTALL_PACKAGES
            ) -> SilentUpdateAvailability.AVAILABLE
            isAndroid12OrHigher && installAllowedRepository.canInstallPackages() -> SilentUpdateAvailability.AVAILABLE
            // The user can still allow installs from this source
            isAndroid12OrHigher -> SilentUpdateAvailability.CAN_ENABLE
            else -> SilentUpdateAvailability.UNAVAILABLE
        }
    }
}
