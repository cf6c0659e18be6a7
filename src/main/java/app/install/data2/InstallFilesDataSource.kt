/*
 * Builds the on-device folders where APK files are kept per package and version. It also makes a
 * new APK by giving the APK at normApkPath, a delta patch and a signing block to the injected
 * ZstdPatcher, and returns whatever the patcher returns.
 */
package app.install.data2

import android.content.Context
import delta.patch.ZstdPatcher
import logging.AppLogger

class InstallFilesDataSource(
    private val context: Context,
    private val zstdPatcher: ZstdPatcher,
) {

    fun getApkStorageDir(): String {
        return "${context.filesDir}/apkStorage"
    }

    fun getVersionPath(versionId: Long, packageName: String): String {
        return "${getApkStorageDir()}/$packageName/$versionId"
    }

    suspend fun createNewVersionApk(
        normApkPath: String,
        outApkPath: String,
        deltaPath: String,
        signatureBlockPath: String,
    ): String {
        return try {
            zstdPatcher.patch(
                apkPath = normApkPath,
                dictPath = deltaPath,
                signingBlockPath = signatureBlockPath,
                outputPath = outApkPath,
            )
        } catch (e: Throwable) {
            // Any failure is logged and then rethrown unchanged, so callers still receive the
            // original exception.
            AppLogger.logger.e(e)
            throw e
        }
    }

}
