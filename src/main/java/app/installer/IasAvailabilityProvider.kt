/*
 * Decides whether the Samsung installer can install a package by combining four checks: a Samsung
 * device, the Samsung store package being present, the remote config flag, and the Android 14
 * update-owner rule. All four must hold. The result is logged together with the first check that
 * failed.
 */
package app.installer

import android.content.pm.PackageManager
import android.os.Build
import app.device.info.DeviceInfoProvider
import app.install.allowance.RemoteConfig
import logging.AppLogger

@Suppress("DEPRECATION")
internal class IasAvailabilityProvider(
    private val packageManager: PackageManager,
    private val remoteConfig: RemoteConfig,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val ownPackageName: String,
) {
    suspend fun isAvailable(packageName: String, updateOwnerPackageName: String?): Boolean {
        // getPackageInfo throws when the package is absent, and runCatching turns any throw into
        // false here.
        val isInstalled = runCatching { packageManager.getPackageInfo(SAMSUNG_INSTALLER_PACKAGE, 0) }
            .getOrNull() != null
        val isRemoteConfigEnabled = remoteConfig.isSamsungIasEnabled()
        deviceInfoProvider.getManufacturer()
        val isSamsungDevice = Build.MANUFACTURER.equals("samsung", ignoreCase = true)
        val sdkInt = DeviceInfoProvider.getAndroidVersion().sdkInt
        // UPSIDE_DOWN_CAKE is API 34, so on API 33 and below the update owner is never checked.
        val isAndroid14OrHigher = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        // From Android 14 an app's update owner must be the Samsung store or this app itself
        val isUpdateOwnerAllowed = !isAndroid14OrHigher ||
            updateOwnerPackageName == null ||
            updateOwnerPackageName == SAMSUNG_INSTALLER_PACKAGE ||
            updateOwnerPackageName == ownPackageName

        val isAvailable =
            isSamsungDevice &&
            isInstalled &&
            isRemoteConfigEnabled &&
            isUpdateOwnerAllowed

        // The order matches the checks, so only the first failing one is reported; for example, a
        // non-Samsung device without the store logs NOT_SAMSUNG_DEVICE.
        val failureReason = when {
            !isSamsungDevice -> "NOT_SAMSUNG_DEVICE"
            !isInstalled -> "IAS_NOT_INSTALLED"
            !isRemoteConfigEnabled -> "IAS_DISABLED"
            !isUpdateOwnerAllowed -> "UPDATE_OWNER_NOT_ALLOWED"
            else -> null
        }
        // The tag is set on the shared logger just before each message.
        AppLogger.instance.setTag("NewInstallFlow")
        AppLogger.instance.info("Samsung IAS availability checked: package=$packageName, available=$isAvailable, sdk=$sdkInt, updateOwner=$updateOwnerPackageName" + (failureReason?.let { ", reason=$it" } ?: ""))

        return isAvailable
    }

    private companion object {
        const val SAMSUNG_INSTALLER_PACKAGE = "com.sec.android.app.samsungapps"
    }
}
