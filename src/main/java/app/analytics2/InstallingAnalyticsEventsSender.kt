/*
 * Turns install and update milestones into named analytics events with string parameter maps:
 * prepare, download start/pause/success, pending, installed, cancel, APK deletion, errors and
 * patching. Each send method picks its event name from AnalyticsData.firstInstall, so the name
 * becomes appInstall.* or appUpdate.*. It then gathers values from repositories, the package
 * manager or device info and passes the map to the reporter. Shared keys come from
 * buildEventParams, which writes app_id and transaction_id, runs a per-event populate function,
 * then adds the extras; several methods build the same layout inline. The three patch methods use
 * fixed appUpdate.* names whatever the flag says.
 */
package app.analytics2

import android.content.Intent
import android.content.pm.PackageManager
import analytics.events.AnalyticsReporter
import app.device.info.DeviceInfoProvider
import app.install.data2.InstallFilesStore
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.install3.AnalyticsData
import app.installer.InstallerEnvironment
import app.installer.model.InstallCheckResult
import ignoredupdates.IgnoredAppUpdatesRepository
import mobileservices.MobileServicesProvider
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.ApplyingPatchErrorType
import ru.vk.store.lib.deviceinfo.model.VendorOS
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.installer.model.InstallerType

/**
 * Has no mutable state of its own; each call reads its collaborators afresh, so the values
 * reported are those current at the moment of sending.
 */
class InstallingAnalyticsEventsSender(
    val analyticsSender: AnalyticsReporter,
    val deviceInfoProvider: DeviceInfoProvider,
    val mobileServicesProvider: MobileServicesProvider,
    val environment: InstallerEnvironment,
    val installedAppRepository: InstalledAppsSource,
    val packageOwnerRepository: InstalledAppRepository,
    val ignoredAppUpdatesRepository: IgnoredAppUpdatesRepository,
    val installFilesRepository: InstallFilesStore
) {
    /**
     * Returns ("app_owner", owner) only for updates and null for first installs. If the
     * install-source lookup gives no info or no updateOwner, the value is the literal "empty".
     */
    fun getAppOwnerParam(packageName: String?, firstInstall: Boolean): Pair<String, String>? {
        if (!firstInstall) {
            val appOwner = packageOwnerRepository.getInstallSourceInfo(packageName)?.updateOwner ?: "empty"
            return Pair("app_owner", appOwner)
        }
        return null
    }

    /**
     * Finds the package of the system activity that would handle installation, or returns null.
     * For COMPATIBLE it needs an APK already stored for this version; for every other installer
     * type it asks which system activity answers the confirm-install action.
     */
    fun resolveInstallerPackage(installerType: InstallerType, packageName: String, versionCode: Long): String? {
        val context = environment.context
        if (installerType == InstallerType.COMPATIBLE) {
            // Only the first APK path matters here: it is used just to build an intent, and
            // resolving that intent identifies the installer.
            val filePath = installFilesRepository.getApkFiles(versionCode, packageName).firstOrNull()
            if (filePath != null) {
                val intent = environment.installerDelegate.createInstallIntent(filePath)
                // MATCH_SYSTEM_ONLY limits resolution to system apps, so a third-party installer
                // is never reported. The result is null when nothing resolves.
                return context.packageManager.resolveActivity(intent, PackageManager.MATCH_SYSTEM_ONLY)?.activityInfo?.packageName
            }
        } else {
            val activities = context.packageManager
                .queryIntentActivities(Intent("android.content.pm.action.CONFIRM_INSTALL"), PackageManager.MATCH_SYSTEM_ONLY)
            return activities.firstOrNull()?.activityInfo?.packageName
        }
        return null
    }

    /**
     * Skipped for first installs because the ignore list only concerns updates. The value is the
     * Boolean as text, for example "true".
     */
    suspend fun getIsInIgnoredUpdateListParam(firstInstall: Boolean, packageName: String?): Pair<String, String>? {
        if (firstInstall) {
            return null
        }
        val isIgnored = ignoredAppUpdatesRepository.isInIgnoredUpdateList(packageName)
        return Pair("is_autoupdate_exception", isIgnored.toString())
    }

    /**
     * Error events share one name per flow. A first install reports appInstall.error and an update
     * reports appUpdate.error; the error details come from the DownloadErrorParams populate
     * function.
     */
    fun sendDownloadErrorEvent(
        packageName: String,
        errorMessage: String,
        analyticsData: AnalyticsData,
        isRetry: Boolean,
        downloadErrorType: DownloadErrorType
    ) {
        val firstInstall = analyticsData.firstInstall
        val appOwnerParam = getAppOwnerParam(packageName, firstInstall)
        val eventName = getErrorEventName(firstInstall)
        val params = buildEventParams(
            packageName,
            analyticsData,
            DownloadErrorParams(this, errorMessage, downloadErrorType, isRetry, appOwnerParam)
        )
        analyticsSender.reportEventWithParams(eventName, params)
    }

    /**
     * Uses the same key order as buildEventParams, so extras put last can override app_id or
     * transaction_id.
     */
    fun sendDownloadPauseEvent(packageName: String, analyticsData: AnalyticsData) {
        val eventName = getEventPrefix(analyticsData.firstInstall) + ".download.pause"
        val params = buildMap<String, String?> {
            put("app_id", packageName)
            put("transaction_id", analyticsData.analyticId)
            putAll(analyticsData.extraEventParams)
        }
        analyticsSender.reportEvent(eventName, params)
    }

    /**
     * The ignore-list lookup is suspending, so this method must be called from a coroutine. The
     * is_autoupdate_exception key is added only for updates.
     */
    suspend fun sendDownloadStartEvent(packageName: String, analyticsData: AnalyticsData) {
        val isAutoUpdateException = getIsInIgnoredUpdateListParam(analyticsData.firstInstall, packageName)
        val eventName = getEventPrefix(analyticsData.firstInstall) + ".download"
        val params = buildMap<String, String?> {
            put("app_id", packageName)
            put("transaction_id", analyticsData.analyticId)
            if (isAutoUpdateException != null) {
                put(isAutoUpdateException.first, isAutoUpdateException.second)
            }
            putAll(analyticsData.extraEventParams)
        }
        analyticsSender.reportEvent(eventName, params)
    }

    fun sendDownloadSuccessEvent(packageName: String, analyticsData: AnalyticsData) {
        val eventName = getEventPrefix(analyticsData.firstInstall) + ".download.success"
        val params = buildMap<String, String?> {
            put("app_id", packageName)
            put("transaction_id", analyticsData.analyticId)
            putAll(analyticsData.extraEventParams)
        }
        analyticsSender.reportEvent(eventName, params)
    }

    /** The baseline-profile check's result (applied, failed, not found) and its error message. */
    fun putResultParams(params: MutableMap<String, String?>, result: InstallCheckResult) {
        // Writes into the caller's map. Applied sets only result, while Failed and NotFound also
        // set error_message, which overwrites any value already stored under that key.
        when (result) {
            is InstallCheckResult.Applied -> params["result"] = "applied"
            is InstallCheckResult.Failed -> {
                params["result"] = "failed"
                params["error_message"] = result.errorMessage
            }
            is InstallCheckResult.NotFound -> {
                params["result"] = "not_found"
                params["error_message"] = result.errorMessage
            }
        }
    }

    /**
     * delete_reason is always the fixed "paused_download", so this event is only meant for APKs
     * removed after a download was paused.
     */
    fun sendDeleteApkEvent(packageName: String, analyticsData: AnalyticsData) {
        val eventName = getEventPrefix(analyticsData.firstInstall) + ".deleteApk"
        val params = buildMap<String, String?> {
            put("app_id", packageName)
            put("transaction_id", analyticsData.analyticId)
            put("delete_reason", "paused_download")
            putAll(analyticsData.extraEventParams)
        }
        analyticsSender.reportEvent(eventName, params)
    }

    /**
     * Shares the error event name with the download and install errors; the
     * IncorrectPreapprovalParams populate function is what tells this case apart.
     */
    fun sendErrorEvent(packageName: String, errorMessage: String, analyticsData: AnalyticsData) {
        val firstInstall = analyticsData.firstInstall
        val appOwnerParam = getAppOwnerParam(packageName, firstInstall)
        val eventName = getErrorEventName(firstInstall)
        val params = buildEventParams(packageName, analyticsData, IncorrectPreapprovalParams(this, errorMessage, appOwnerParam))
        analyticsSender.reportEventWithParams(eventName, params)
    }

    fun sendInstallErrorEvent(
        packageName: String,
        errorMessage: String,
        analyticsData: AnalyticsData,
        installerType: InstallerType,
        versionCode: Long,
        fileTypes: Set<FileType>,
        detailedError: String?,
        userCanceled: Boolean
    ) {
        // Resolved before the map is built because it may read stored APK files and query the
        // package manager. A null result is passed on to InstallErrorParams unchanged.
        val installerPackage = resolveInstallerPackage(installerType, packageName, versionCode)
        val firstInstall = analyticsData.firstInstall
        val appOwnerParam = getAppOwnerParam(packageName, firstInstall)
        val eventName = getErrorEventName(firstInstall)
        val params = buildEventParams(
            packageName,
            analyticsData,
            InstallErrorParams(
                this,
                errorMessage,
                installerType,
                installerPackage,
                fileTypes,
                detailedError,
                userCanceled,
                appOwnerParam
            )
        )
        analyticsSender.reportEventWithParams(eventName, params)
    }

    fun sendInstalledEvent(
        packageName: String,
        versionCode: Long,
        installerType: InstallerType,
        fileTypes: Set<FileType>,
        reason: String,
        analyticsData: AnalyticsData
    ) {
        val installerPackage = resolveInstallerPackage(installerType, packageName, versionCode)
        // Unlike getAppOwnerParam, this looks up the update owner for first installs too, with the
        // same "empty" fallback.
        val updateOwner = packageOwnerRepository.getInstallSourceInfo(packageName)?.updateOwner ?: "empty"
        val eventName = getEventPrefix(analyticsData.firstInstall) + ".installed"
        val params = buildEventParams(
            packageName,
            analyticsData,
            InstallerSuccessParams(installerType, installerPackage, updateOwner, this, fileTypes, reason)
        )
        analyticsSender.reportEventWithParams(eventName, params)
    }

    /**
     * packageName and errorMessage may be null here, so app_id can be reported with a null value.
     */
    fun sendFailureEvent(packageName: String?, errorMessage: String?, analyticsData: AnalyticsData) {
        val firstInstall = analyticsData.firstInstall
        val appOwnerParam = getAppOwnerParam(packageName, firstInstall)
        val eventName = getErrorEventName(firstInstall)
        val params = buildEventParams(packageName, analyticsData, InstalledByAnotherSourceParams(this, errorMessage, appOwnerParam))
        analyticsSender.reportEventWithParams(eventName, params)
    }

    /**
     * The started version is read from what is installed at the moment of sending; if the app is
     * not installed, app_started_version is left out rather than sent as null.
     */
    suspend fun sendPatchAppliedEvent(packageName: String, finishedVersion: Long, analyticsData: AnalyticsData) {
        val startedVersion = installedAppRepository.getInstalledApp(packageName)?.versionCode
        val params = buildMap<String, String?> {
            put("app_id", packageName)
            put("transaction_id", analyticsData.analyticId)
            if (startedVersion != null) {
                put("app_started_version", startedVersion.toString())
            }
            put("app_finished_version", finishedVersion.toString())
            putAll(analyticsData.extraEventParams)
        }
        analyticsSender.reportEvent("appUpdate.patchApplied", params)
    }

    /**
     * Reads the installed version the same way as sendPatchAppliedEvent; AppVersionParams receives
     * it as a nullable value together with the target version and patch id.
     */
    suspend fun sendPatchApplyEvent(
        packageName: String,
        targetVersion: Long,
        analyticsData: AnalyticsData,
        patchId: String?
    ) {
        val startedVersion = installedAppRepository.getInstalledApp(packageName)?.versionCode
        val params = buildEventParams(packageName, analyticsData, AppVersionParams(startedVersion, targetVersion, patchId))
        analyticsSender.reportEvent("appUpdate.patchApply", params)
    }

    fun sendPatchErrorEvent(
        packageName: String,
        errorMessage: String,
        analyticsData: AnalyticsData,
        applyingPatchErrorType: ApplyingPatchErrorType
    ) {
        val params = buildMap<String, String?> {
            put("app_id", packageName)
            put("transaction_id", analyticsData.analyticId)
            // Truncation keeps error_message at 255 characters or fewer; see truncateErrorMessage.
            put("error_message", truncateErrorMessage(errorMessage))
            put("error_code", applyingPatchErrorType.value)
            putAll(analyticsData.extraEventParams)
        }
        analyticsSender.reportEvent("appUpdate.error", params)
    }

    /**
     * installedVersion is null for an app that is not installed and is handed to SplitParams
     * as-is, next to the version being prepared and its total file size.
     */
    suspend fun sendPrepareDownloadEvent(
        packageName: String,
        filesCount: Int,
        fileTypes: Set<FileType>,
        versionCode: Long,
        versionId: Long,
        fileSize: Long,
        analyticsData: AnalyticsData
    ) {
        val installedVersion = installedAppRepository.getInstalledApp(packageName)?.versionCode
        val eventName = getEventPrefix(analyticsData.firstInstall) + ".prepareDownload"
        val params = buildEventParams(
            packageName,
            analyticsData,
            SplitParams(filesCount, this, fileTypes, installedVersion, versionCode, versionId, fileSize)
        )
        analyticsSender.reportEvent(eventName, params)
    }

    /**
     * installer_type is the enum constant name, for example "COMPATIBLE".
     */
    fun sendInstallationCancelEvent(packageName: String, installerType: InstallerType, analyticsData: AnalyticsData) {
        val eventName = getEventPrefix(analyticsData.firstInstall) + ".installation.cancel"
        val params = buildMap<String, String?> {
            put("app_id", packageName)
            put("transaction_id", analyticsData.analyticId)
            put("installer_type", installerType.name)
            putAll(analyticsData.extraEventParams)
        }
        analyticsSender.reportEvent(eventName, params)
    }

    suspend fun sendPendingEvent(
        packageName: String,
        userActionRequired: Boolean,
        analyticsData: AnalyticsData,
        sessionReused: Boolean
    ) {
        // The when below has no else branch, so a new VendorOS value needs its own branch here.
        val vendorOS = deviceInfoProvider.getVendorOs()
        // MIUI version code is only exposed through the hidden SystemProperties API
        val miuiVersionCode: String? = when (vendorOS) {
            // runCatching turns any reflection failure, such as a missing class or method or a
            // non-String result, into null, so the event is still sent.
            VendorOS.MIUI -> runCatching {
                val systemProperties = Class.forName("android.os.SystemProperties")
                systemProperties.getMethod("get", String::class.java)
                    .invoke(systemProperties, "ro.miui.ui.version.code") as String
            }.getOrNull()
            VendorOS.UNDEFINED -> null
        }
        // Both helpers return null for first installs, so those keys are only filled for updates.
        val isAutoUpdateException = getIsInIgnoredUpdateListParam(analyticsData.firstInstall, packageName)
        val appOwnerParam = getAppOwnerParam(packageName, analyticsData.firstInstall)
        // Joins the available services with semicolons, for example "A;B"; no services gives an
        // empty string.
        val mobileServices = mobileServicesProvider.getAvailableServices().joinToString(";")
        val eventName = getEventPrefix(analyticsData.firstInstall) + ".pending"
        val params = buildEventParams(
            packageName,
            analyticsData,
            DeviceInfoParams(
                this,
                mobileServices,
                sessionReused,
                userActionRequired,
                isAutoUpdateException,
                vendorOS,
                miuiVersionCode,
                appOwnerParam
            )
        )
        analyticsSender.reportEventWithParams(eventName, params)
    }

    // The reporter takes the maps as built here: a key put with a null value reaches it as null.
    @Suppress("UNCHECKED_CAST")
    private fun AnalyticsReporter.reportEvent(event: String, params: Map<String, String?>) =
        reportEvent(event, params as Map<String, String>)

    /**
     * The unchecked cast makes the reporter's own Map<String, String> overload applicable. Kotlin
     * prefers a member over an extension, so the call inside goes to the reporter and does not
     * recurse.
     */
    @Suppress("UNCHECKED_CAST")
    private fun AnalyticsReporter.reportEventWithParams(event: String, params: Map<String, String?>) =
        reportEventWithParams(event, params as Map<String, String>)

    companion object {
        @JvmStatic
        fun buildEventParams(
            appId: String?,
            analyticsData: AnalyticsData,
            populateParams: (MutableMap<String, String?>) -> Any?
        ): Map<String, String?> {
            // Order matters: app_id and transaction_id go first, then the populate function, then
            // the extras. A later put replaces an earlier one, so an extra named app_id wins over
            // the package name, and the populate function can likewise overwrite the first two
            // keys.
            return buildMap {
                put("app_id", appId)
                put("transaction_id", analyticsData.analyticId)
                populateParams(this)
                putAll(analyticsData.extraEventParams)
            }
        }

        @JvmStatic
        fun getErrorEventName(firstInstall: Boolean): String {
            return getEventPrefix(firstInstall) + ".error"
        }

        @JvmStatic
        fun getEventPrefix(firstInstall: Boolean): String {
            if (firstInstall) {
                return "appInstall"
            }
            return "appUpdate"
        }

        @JvmStatic
        fun joinFileTypes(fileTypes: Set<FileType>): String {
            // Names are joined with ";" in the set's iteration order; an empty set gives "".
            return fileTypes.joinToString(";", transform = FileTypeNameMapper() as (FileType) -> CharSequence)
        }

        // Messages longer than 255 chars are cut to 254, trailing trimmable chars dropped, and an ellipsis appended
        @JvmStatic
        fun truncateErrorMessage(message: String): String {
            // A message of exactly 255 characters is returned unchanged.
            if (message.length <= 255) {
                return message
            }
            // For example, a 300-character message whose 254th character is a space becomes 253
            // characters of text plus one ellipsis character, 254 in all. Without trailing spaces
            // it becomes 254 characters plus the ellipsis, so never more than 255.
            return message.take(254).dropLastWhile { it.isWhitespace() } + "\u2026"
        }
    }
}
