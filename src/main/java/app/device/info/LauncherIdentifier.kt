package app.device.info

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The source of this device's id: the platform's ANDROID_ID, or, where the platform gives none, a
 * random id made once and kept in the app's preferences.
 */
class LauncherIdentifier(context: Context) {

    /** Read on first use: the app builds this before its base context is attached. */
    private val appContext: Context by lazy { context.applicationContext ?: context }

    val deviceId: String by lazy {
        @SuppressLint("HardwareIds")
        val androidId: String? = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) {
            androidId
        } else {
            val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_DEVICE_ID, it).apply()
            }
        }
    }

    private companion object {
        const val PREFS_NAME = "device_info"
        const val KEY_DEVICE_ID = "device_id"
    }
}
