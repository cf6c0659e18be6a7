/*
 * Models an install request for one package in one of two forms that share an install id, package
 * name, files directory path and installer type.
 */
package app.installer.model

import java.util.UUID
import ru.vk.store.lib.installer.model.InstallerType

sealed interface InstallRequest2 {
    val installId: UUID
    val packageName: String
    val installFilesDirectoryPath: String
    val installerType: InstallerType

    /**
     * Adds app name, deep link, version code, a nullable session id and a flag to skip the
     * baseline profile.
     */
    data class SessionInstallRequest(
        val appName: String,
        val deepLink: String,
        val sessionId: Int?,
        val versionCode: Long,
        val skipBaselineProfile: Boolean,
        override val installId: UUID,
        override val packageName: String,
        override val installFilesDirectoryPath: String,
        override val installerType: InstallerType,
    ) : InstallRequest2

    data class SamsungInstallRequest(
        val appName: String,
        val deepLink: String,
        val versionCode: Long,
        override val installId: UUID,
        override val packageName: String,
        override val installFilesDirectoryPath: String,
        override val installerType: InstallerType,
    ) : InstallRequest2
}
