/*
 * Picks the installer type for the package named by the info provider: SAMSUNG when the
 * availability provider accepts that package and its recorded update owner, otherwise SESSION.
 */
package app.rustore.update3

import app.install.paths.InstalledAppRepository
import app.installer.IasAvailabilityProvider
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.lib.installer.model.InstallerType

internal class GetInitialInstallerTypeUseCase(
    private val samsungInstallerChecker: IasAvailabilityProvider,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val packageInstallerRepository: InstalledAppRepository
) {

    suspend operator fun invoke(): InstallerType {
        val ruStorePackageName = ruStoreInfoProvider.packageName
        val appInfo = packageInstallerRepository.getInstallSourceInfo(ruStorePackageName)
        // Missing install source info gives a null update owner, and that null is still passed to
        // the availability check.
        val updateOwnerPackageName = appInfo?.updateOwner

        return if (samsungInstallerChecker.isAvailable(ruStorePackageName, updateOwnerPackageName)) {
            InstallerType.SAMSUNG
        } else {
            InstallerType.SESSION
        }
    }
}
