package installedapp.data

import android.content.Context
import android.content.pm.PackageManager
import app.install.paths.InstalledApp
import app.installedapp.InstalledAppsMapper

/** Reads the installed packages from the package manager. */
class InstalledAppDataSource(context: Context, private val mapper: InstalledAppsMapper) {
    private val packageManager: PackageManager = context.packageManager

    /** Null when [packageName] is not installed. */
    fun getInstalledApp(packageName: String): InstalledApp? = try {
        mapper.map(packageManager.getPackageInfo(packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun getAll(): List<InstalledApp> = packageManager.getInstalledPackages(0).map(mapper::map)
}
