package app.di3

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed build of the app: its version from the package. The build names no release channel
 * or backend environment, so both are blank (App then reports "prod").
 */
class AppBuildInfo(context: Context) {

    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    val channel: String = ""

    val environment: String = ""

    fun versionName(): String = packageInfo.versionName.orEmpty()

    fun buildNumber(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)
}
