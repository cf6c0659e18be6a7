/*
 * Decides which install paths the app may use by testing three independent conditions and
 * collecting the ones that pass into a set. The Samsung IAS check requires the Samsung store
 * package to be present, the manufacturer to be Samsung and the remote toggle to be on, and it
 * logs each factor. Privileged silent install depends on holding INSTALL_PACKAGES. User-request
 * install asks canRequestPackageInstalls on the NonceRepository's package manager.
 */
package app.install.allowance

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.device.info.DeviceInfoProvider
import app.logging.AppLogger
import app.permission.hasPermission
import app.pkginfo.packageInfo
import app.session2.NonceRepository
import ru.vk.store.lib.install.allowance.InstallAllowanceType

class InstallAllowanceTypesProviderImpl(
    private val context: Context,
    private val packageManager: PackageManager,
    private val remoteConfig: RemoteConfig,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val packageInfoProvider: NonceRepository
) : InstallAllowanceTypesProvider {
    /**
     * The conditions are not exclusive: passing all three gives a set of three, and passing none
     * gives an empty set.
     */
    override suspend fun get(): Set<InstallAllowanceType> = buildSet {
        if (hasSamsungIas()) add(InstallAllowanceType.IAS_SILENT)
        if (context.hasPermission(Manifest.permission.INSTALL_PACKAGES)) add(InstallAllowanceType.PRIVILEGED_SILENT)
        if (packageInfoProvider.packageManager.canRequestPackageInstalls()) add(InstallAllowanceType.USER_REQUEST)
    }

    private suspend fun hasSamsungIas(): Boolean {
        // Any exception thrown by the lookup, such as the package not being installed, becomes
        // null and counts as the IAS app being absent.
        val hasIas = runCatching {
            packageManager.packageInfo("com.sec.android.app.samsungapps", 0L)
        }.getOrNull() != null
        deviceInfoProvider.getManufacturer()
        // The comparison ignores case, so "Samsung" and "SAMSUNG" both match.
        val isManuSamsung = Build.MANUFACTURER.equals(other = "samsung", ignoreCase = true)
        val isToggleOn = remoteConfig.isSamsungIasEnabled()
        val result = hasIas && isManuSamsung && isToggleOn
        AppLogger.logger.log("Samsung IAS availability: available=$result, hasIasApp=$hasIas, manufacturerIsSamsung=$isManuSamsung, toggleEnabled=$isToggleOn")
        return result
    }
}
