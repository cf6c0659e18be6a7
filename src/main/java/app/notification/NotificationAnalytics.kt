/*
 * Builds the parameter map for a received notification and passes it to the reporter under the
 * event id rustoreNotification.received.
 */
package app.notification

import android.os.Build
import analytics.events.AnalyticsReporter
import device.info.OsVersion
import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationAnalyticType

class NotificationAnalytics(
    val analyticsSender: AnalyticsReporter
) {

    /**
     * Fixed keys are put first, then the optional deeplink, then the extras. An extra key with the
     * same name overwrites the earlier value, so an extra notification_type replaces the analytic
     * type's value.
     */
    fun sendReceivedAnalytics(
        text: String,
        sendPushAllowance: Boolean,
        manufacturer: String?,
        model: String?,
        osVersion: OsVersion?,
        analyticType: RuStoreNotificationAnalyticType,
        deeplink: String?,
        extraAnalyticsParams: Map<String, String>,
    ) {
        val params = buildMap<String, String?> {
            put("notification_text", text)
            // A null manufacturer or model stays in the map as a null-valued entry; it is not left
            // out.
            put("manufacturer", manufacturer)
            put("model", model)
            put("os_version", Build.VERSION.RELEASE)
            put("notification_type", analyticType.notificationType)
            put("send_push_allowance", sendPushAllowance.toString())
            // only the part before the query string is reported
            deeplink?.let { put("deeplink", it.substringBefore('?')) }
            putAll(extraAnalyticsParams)
        }

        analyticsSender.reportEventWithParams(
            analyticsId = "rustoreNotification.received",
            analyticsParams = params
        )
    }
}
