/*
 * Per-package lookups of APK paths, install source and profile bytes, plus a suspending lookup of
 * install source for many packages at once.
 */
package app.install.paths

interface InstalledAppRepository {
    fun getApkPaths(packageName: String): ApkPaths?

    fun getInstallSourceInfo(packageName: String?): InstallSourceInfo?

    suspend fun getInstallSourceInfoMap(packageNames: Collection<String>): Map<String, InstallSourceInfo?>

    fun readProfiles(packageName: String): List<ByteArray>?
}
