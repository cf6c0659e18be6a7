/*
 * Calls SdkExtensions.getExtensionVersion for R, S, TIRAMISU and AD_SERVICES once, when the object
 * is first initialized. Reading initValue is enough to trigger this.
 */
package app.sdk.compat

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionsInitializer {
    val initValue = 0

    init {
        // Queries the extension versions on API 30+; the results are not kept.
        extension(Build.VERSION_CODES.R).checkVersion()
        extension(Build.VERSION_CODES.S).checkVersion()
        extension(Build.VERSION_CODES.TIRAMISU).checkVersion()
        extension(SdkExtensions.AD_SERVICES).checkVersion()
    }

    private fun extension(version: Int): Extensions = Extensions(version)

    private class Extensions(val version: Int) {
        // SdkExtensions.getExtensionVersion exists only from API 30, so older devices get 0
        // without the call.
        fun checkVersion() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(
            version,
        ) else 0
    }
}
