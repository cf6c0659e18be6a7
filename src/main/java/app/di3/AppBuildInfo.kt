package app.di3

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed build of the app: its version from the package, its release channel and backend
 * environment from the manifest's meta-data ("channel", "environment"; blank when absent).
 */
class AppBuildInfo(context: Context) {

    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    private val metaData = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    }.getOrNull()

    val channel: String = metaData?.getString("channel").orEmpty()

    val environment: String = metaData?.getString("environment").orEmpty()

    fun versionName(): String = packageInfo.versionName.orEmpty()

    fun buildNumber(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)
}
