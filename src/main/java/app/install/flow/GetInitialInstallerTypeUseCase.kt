/*
 * Chooses the installer for a package: SAMSUNG when the availability check passes, otherwise
 * SESSION, so COMPATIBLE is never returned here.
 */
package app.install.flow

import app.install.paths.InstalledAppRepository
import app.installer.IasAvailabilityProvider
import ru.vk.store.lib.installer.model.InstallerType

internal class GetInitialInstallerTypeUseCase(
    private val samsungInstallerChecker: IasAvailabilityProvider,
    private val installedAppRepository: InstalledAppRepository
) {
    suspend operator fun invoke(packageName: String): InstallerType {
        val installerTypeToInstall: InstallerType
        val installSourceInfo = installedAppRepository.getInstallSourceInfo(packageName)
        // updateOwner is passed as null when the package has no install source info.
        val samsungInstaller = samsungInstallerChecker.isAvailable(
            packageName = packageName,
            updateOwnerPackageName = installSourceInfo?.updateOwner
        )
        if (samsungInstaller) {
            installerTypeToInstall = InstallerType.SAMSUNG
        } else {
            installerTypeToInstall = InstallerType.SESSION
        }
        return installerTypeToInstall
    }

}
