package factories

import app.install.paths.InstalledAppRepository
import app.installedapp.InstalledAppComponents
import installedapp.data.InstalledAppDetailsRepositoryImpl
import installedapp.data.PackageDataSource

/** Builds the repository of installed packages' files, signatures and install sources. */
class InstalledAppsStoreFactory(private val components: InstalledAppComponents) {
    fun createInstalledAppRepository(): InstalledAppRepository = with(components) {
        InstalledAppDetailsRepositoryImpl(PackageDataSource(context, deviceInfo, clock), dispatchers)
    }
}
