/*
 * Lays out downloaded APKs under the app's private files directory. It also decides whether free
 * space is enough to install a patch, and copies out the running APK. Paths nest as the storage
 * dir, then the version code, then a fixed file name.
 */
package app.rustore.update

import android.content.Context
import coroutines.CoroutineDispatchers
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import java.io.File
import kotlinx.coroutines.withContext

class RuStoreApkRepository(
    val context: Context,
    private val dispatchers: CoroutineDispatchers,
    private val remoteConfig: RuStoreUpdateRemoteConfig,
) {
    private val APK_FILENAME = "0.apk"

    fun getVersionDir(versionCode: Long): String {
        return "${getStorageDir()}/$versionCode"
    }

    fun getApkPath(versionCode: Long): String {
        // For version 1050 this gives "<filesDir>/ruStoreApkStorage/1050/0.apk".
        return "${getVersionDir(versionCode)}/$APK_FILENAME"
    }

    fun getStorageDir(): String {
        return "${context.filesDir}/ruStoreApkStorage"
    }

    suspend fun getRequiredSpaceMultiplier(): Float {
        // Falls back to 1.1 when the remote value is not a valid number.
        return remoteConfig.getPatchRequiredSpaceMultiplier().toFloatOrNull() ?: 1.1f
    }


    suspend fun hasEnoughMemoryForInstallPatch(
        freeBytes: Long?,
        patchSize: Long,
        apkSize: Long,
    ): Boolean {
        // An unknown free-space figure counts as enough, so this check never blocks when space
        // cannot be measured.
        if (freeBytes == null) return true
        val selfApkSize = File(context.packageManager.getApplicationInfo(context.packageName, 0).publicSourceDir).length()
        // Example: a 20 MB patch, a 100 MB APK and a 90 MB installed APK sum to 210 MB.
        val approximateRequiredSpace = patchSize + apkSize + selfApkSize
        // With the 1.1 fallback multiplier, the 210 MB example needs more than 231 MB free, and an
        // exact match fails.
        return getRequiredSpaceMultiplier() * approximateRequiredSpace < freeBytes
    }

    /**
     * Copies this app's installed APK to [destinationPath] off the main thread.
     */
    suspend fun extractSelfApk(destinationPath: String): File = withContext(dispatchers.io) {
        ExtractSelfApkContinuation(this@RuStoreApkRepository, destinationPath).extract()
    }
}
