/*
 * Builds string parameter maps for RuStore self-update analytics events and sends them through the
 * analytics reporter. Every event carries the transaction id, the update type string from the
 * mapper and the new version code. Download-start and error events add extra keys only when their
 * values are non-null. Download events go through reportEvent, while errors use
 * reportEventWithParams. The config constructor argument is not kept as a property.
 */
package rustore.update.process

import analytics.events.AnalyticsReporter
import app.rustore.update.UpdateTypeMapper
import app.rustore.update3.AnalyticsData
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

class UpdateAnalyticsReporter(
    val analyticsSender: AnalyticsReporter,
    val updateTypeMapper: UpdateTypeMapper,
    analyticsConfig: UpdateAnalyticsConfig
) {
    fun reportDownloaded(
        newVersionCode: Long,
        analyticsData: AnalyticsData,
        isPatch: Boolean
    ) {
        // The numbers are sent as decimal strings, so version 1234L with a patch becomes "1234"
        // and "true".
        val eventParams = mapOf(
            "transaction_id" to analyticsData.analyticsId,
            "update_type" to updateTypeMapper.toTypeString(analyticsData.updateType),
            // RuStore: появилась новая, более свежая, версия RuStore в формате versionCode
            "new_rustore_version" to newVersionCode.toString(),
            "patch" to isPatch.toString(),
        )

        analyticsSender.reportEvent(EventNames.DOWNLOADED, eventParams)
    }

    fun reportDownloadStarted(
        newVersionCode: Long,
        analyticsData: AnalyticsData,
        isPatch: Boolean,
        allocatedBytes: Long?
    ) {
        // buildMap lets allocated_bytes be left out entirely when null, rather than being sent as
        // a "null" string.
        val eventParams = buildMap {
            put("transaction_id", analyticsData.analyticsId)
            put("update_type", updateTypeMapper.toTypeString(analyticsData.updateType))
            // RuStore: появилась новая, более свежая, версия RuStore в формате versionCode
            put("new_rustore_version", newVersionCode.toString())
            // RuStore: характер обновления - полное или патч
            put("patch", isPatch.toString())
            if (allocatedBytes != null) {
                put("allocated_bytes", allocatedBytes.toString())
            }
        }
        analyticsSender.reportEvent(EventNames.DOWNLOAD, eventParams)
    }

    fun reportInstallError(
        newVersionCode: Long,
        installerType: InstallerType,
        analyticsData: AnalyticsData,
        errorType: InstallErrorType,
        errorMessage: String?,
        isForce: Boolean
    ) {
        // The map is mutable so that error_message can be added after construction, and only when
        // one is present.
        val eventParams = mutableMapOf(
            "transaction_id" to analyticsData.analyticsId,
            "update_type" to updateTypeMapper.toTypeString(analyticsData.updateType),
            // RuStore: появилась новая, более свежая, версия RuStore в формате versionCode
            "new_rustore_version" to newVersionCode.toString(),
            // RuStore: использованный модуль обновления
            "installer_type" to installerType.name,
            // RuStore: код ошибки
            "error_code" to errorType.value,
            // RuStore: сценарий установки был прерван
            "flowTerminated" to isForce.toString(),
        )
        errorMessage?.let { eventParams["error_message"] = it }

        analyticsSender.reportEventWithParams(EventNames.ERROR, eventParams)
    }

    /**
     * These are the event names passed to the reporter, one for each report method.
     */
    object EventNames {
        const val DOWNLOAD = "rustoreUpdate.download"

        const val DOWNLOADED = "rustoreUpdate.downloaded"

        const val ERROR = "rustoreUpdate.error"
    }
}
