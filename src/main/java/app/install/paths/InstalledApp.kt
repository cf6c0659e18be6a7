/*
 * Snapshot of one installed package: version code and name, optional first-install time, system
 * flag and status.
 */
package app.install.paths

import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus

data class InstalledApp(
    val packageName: String,
    val versionCode: Long,
    val versionName: VersionName,
    val firstInstallTime: Long?,
    val system: Boolean,
    val status: InstalledAppStatus,
)
