/*
 * Builds analytics payloads for the recommendation screen: one show event sent through
 * EventSender, and per-app position parameters for install requests.
 */
package jalnenex

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.vendor.VendorId

class JalneNexAnalytics(
    val analytics: EventSender,
    val analyticsStateManager: AnalyticsStateManager,
) {

    fun logBririLinShown(vendorId: VendorId, compilationName: String) {
        analytics.sendEvent(
            START_RECOMMENDATION_SHOW,
            buildMap {
                // visit_type is always "new" for this event.
                put("visit_type", "new")
                put("compilation_name", compilationName)
                put("vendor_id", vendorId.value)
            },
        )
    }

    fun createPositionParams(
        position: Int,
        compilationName: String,
    ): Map<String, String> {
        // Positions are reported from 1, so list index 0 becomes "1"; the compilation id is fixed.
        return mapOf(
            "position" to (position + 1).toString(),
            "compilation_id" to "start_recommendation",
            "compilation_name" to compilationName
        )
    }

    private companion object {
        private const val START_RECOMMENDATION_SHOW =
            "bririLin.show"
    }
}
