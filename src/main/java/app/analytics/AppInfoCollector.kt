/*
 * Adds this app's version name and code to a config request's parameters. It always reads the
 * app's own package, and the packageName argument is not used.
 */
package app.analytics

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import logging.Logger2

/** The app's version name and code, sent with each config request. */
class AppInfoCollector(
    context: Context,
    private val logger: Logger2,
) : ParamCollector {
    /**
     * The application context is preferred, with the given context as fallback when it is null.
     */
    private val appContext: Context = context.applicationContext ?: context

    override fun collectInto(packageName: String, map: LinkedHashMap<String, Any?>) {
        try {
            val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            map["app_version"] = info.versionName
            map["app_build"] = PackageInfoCompat.getLongVersionCode(info)
        } catch (e: PackageManager.NameNotFoundException) {
            logger.error("AppInfoCollector", "Failed to get app version", e)
        }
    }
}
