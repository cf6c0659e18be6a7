/*
 * Builds a SystemState snapshot of the app and device. It takes version info from PackageManager,
 * mapping and device ids from SdkUtils, and Build fields. It also checks whether the process is
 * foreground or visible, applies a root heuristic and reads system properties. Every get call
 * recomputes all values, and the overload merges caller-supplied properties on top.
 */
package ru.ok.tracer

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.io.File
import ru.ok.tracer.upload.getSystemProperties
import ru.ok.tracer.utils.SdkUtils
import ru.ok.tracer.utils.getPackageInfoCompat
import ru.ok.tracer.utils.longVersionCodeCompat

internal class SystemStateController(private val context: Context) {

    /**
     * Counts as an emulator when the product is sdk or google_sdk, or when no ANDROID_ID is
     * available.
     */
    private fun isEmulator(context: Context) : Boolean {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val product = Build.PRODUCT

        return product == "sdk" || product == "google_sdk" || androidId == null
    }

    /**
     * Reports rooted if a non-emulator build carries test-keys tags, if Superuser.apk exists on
     * any device, or if a non-emulator has /system/xbin/su.
     */
    private fun isRooted(context: Context): Boolean {
        val isEmulator = isEmulator(context)
        val buildTags = Build.TAGS
        return if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
            true
        } else {
            var file = File("/system/app/Superuser.apk")
            if (file.exists()) {
                true
            } else {
                file = File("/system/xbin/su")
                !isEmulator && file.exists()
            }
        }
    }

    private fun isInForeground(): Boolean {
        val myProcess = ActivityManager.RunningAppProcessInfo()
        // Fills myProcess with this process's importance; only the foreground and visible levels
        // count, so isBackground is true for every other level.
        ActivityManager.getMyMemoryState(myProcess)
        val isInForeground = (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
        return isInForeground
    }

    fun get(): SystemState {
        val pm: PackageManager = context.packageManager
        val packageName = context.packageName
        val packageInfo = pm.getPackageInfoCompat(packageName, 0)

        return SystemState(
                appVersionName = packageInfo.versionName,
                appVersionCode = packageInfo.longVersionCodeCompat,
                mapping = SdkUtils.getMappingUuid(context),
                deviceName = Build.MODEL,
                uuid = SdkUtils.getDeviceId(context),
                manufacturer = Build.MANUFACTURER,
                osVersion = Build.VERSION.SDK_INT.toString(),
                isBackground = !isInForeground(),
                isRooted = isRooted(context),
                properties = getSystemProperties(context)
        )
    }

    fun get(extraProps: Map<String, String>): SystemState {
        val systemState = get()
        // Map plus lets extraProps values replace system properties that have the same key.
        return systemState.copy(properties = systemState.properties + extraProps)
    }



}
