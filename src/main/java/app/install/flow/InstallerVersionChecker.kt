/*
 * Decides whether a usable package installer is on the device by asking the installed-apps source
 * for two known installer packages. The MIUI installer counts only if its version code is above a
 * minimum, while the Android installer only needs to be present. isInstallerAvailable combines
 * both checks and queries the Android installer only when the MIUI check fails.
 */
package app.install.flow

import app.install.paths.InstalledAppsSource
import logging.AppLogger

class InstallerVersionChecker(
    private val installedAppRepository: InstalledAppsSource
) {

    companion object {
        private const val TAG = "NewInstallFlow"

        private const val MIUI_INSTALLER_APP_NAME = "com.miui.packageinstaller"
        private const val ANDROID_INSTALLER_APP_NAME = "com.android.packageinstaller"

        private const val MIUI_INSTALLER_MIN_VERSION_CODE = 410L
    }

    suspend fun isMiuiInstallerUpdated(): Boolean {
        val installedApp = installedAppRepository.getInstalledApp(MIUI_INSTALLER_APP_NAME)
        return installedApp?.let {
            AppLogger.logger.tag(TAG)
            AppLogger.logger.info("Found $MIUI_INSTALLER_APP_NAME with version code = ${it.versionCode}")
            // The comparison is strict, so version code 410 counts as outdated and 411 passes;
            // this return leaves the function, and false applies only when the app is not found.
            return it.versionCode > MIUI_INSTALLER_MIN_VERSION_CODE
        } ?: false
    }

    suspend fun isAndroidInstallerInstalled(): Boolean {
        val installedApp = installedAppRepository.getInstalledApp(ANDROID_INSTALLER_APP_NAME)
        return installedApp?.let {
            AppLogger.logger.tag(TAG)
            AppLogger.logger.info("Found $ANDROID_INSTALLER_APP_NAME with version code = ${it.versionCode}")
            // The version code is only logged, so any installed version counts.
            return true
        } ?: false
    }

    // True if the MIUI installer is new enough or the Android installer is present
    suspend fun isInstallerAvailable(): Boolean {
        return isMiuiInstallerUpdated() || isAndroidInstallerInstalled()
    }
}
