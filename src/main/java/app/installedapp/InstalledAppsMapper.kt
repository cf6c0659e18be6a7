/*
 * Maps a PackageInfo to an InstalledApp, taking the long version code through PackageInfoCompat
 * and the status from the application info's flags.
 */
package app.installedapp

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import app.install.paths.InstalledApp
import app.install.paths.VersionName
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus

/** Turns the package manager's record of a package into an [InstalledApp]. */
class InstalledAppsMapper {
    fun map(info: PackageInfo): InstalledApp {
        val appInfo = info.applicationInfo
        // Checked in order: no application info counts as Active, a disabled app is Disabled even
        // when suspended, and otherwise the suspended flag decides.
        val status = when {
            appInfo == null -> InstalledAppStatus.Active
            !appInfo.enabled -> InstalledAppStatus.Disabled
            appInfo.flags and ApplicationInfo.FLAG_SUSPENDED != 0 -> InstalledAppStatus.Suspended
            else -> InstalledAppStatus.Active
        }
        // A null version name becomes empty; without application info, system is false.
        return InstalledApp(
            packageName = info.packageName,
            versionCode = PackageInfoCompat.getLongVersionCode(info),
            versionName = VersionName(info.versionName.orEmpty()),
            firstInstallTime = info.firstInstallTime,
            system = appInfo != null && appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0,
            status = status,
        )
    }
}
