package app.installedapp

import app.install.paths.InstalledAppsSource
import installedapp.data.InstalledAppDataSource
import installedapp.data.InstalledAppRepository

/** Builds the feature's cache of the installed apps, refreshed on package changes. */
class AppDetailsProvider(private val components: InstalledAppComponents) {
    fun createInstalledAppsSource(): InstalledAppsSource = with(components) {
        InstalledAppRepository(InstalledAppDataSource(context, installedAppsMapper.value), storageInfo.value, dispatchers)
    }
}
