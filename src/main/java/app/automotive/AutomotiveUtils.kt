package app.automotive

import android.content.Context
import android.content.pm.PackageManager

/** Whether the app runs on an Android Automotive head unit. */
object AutomotiveUtils {
    @JvmStatic
    fun isAutomotive(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
}
