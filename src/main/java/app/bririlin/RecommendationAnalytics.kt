/*
 * Builds analytics parameters for the start recommendation compilation and sends show and app-seen
 * events through EventSender, labeling each with a compilation name read from string resources.
 */
package app.bririlin

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import android.app.Application
import ru.vk.store.tv.R

/**
 * Analytics tracking for recommendations
 */
internal class RecommendationAnalytics(
    application: Application,
    val analytics: EventSender,
    val eventLogger: AnalyticsStateManager,
) {
    /**
     * Resolved once at construction, so a later locale change does not update it.
     */
    val compilationName: String = application.getString(R.string.start_recommendation_screen_title)

    /**
     * Creates analytics params map for compilation tracking
     */
    fun buildPositionParams(position: Int): Map<String, String> =
        mapOf(
            "position" to (position + 1).toString(),
            "compilation_id" to "start_recommendation",
            "compilation_name" to compilationName,
        )

    /**
     * Positions arrive zero-based and are sent one-based: position 0 is sent as "1".
     */
    fun trackAppSaw(position: Int, packageName: String) {
        analytics.sendEvent(
            "bririLin.app.saw",
            buildMap {
                put("position", (position + 1).toString())
                put("app_id", packageName)
                put("compilation_id", "start_recommendation")
                put("compilation_name", compilationName)
                put("visit_type", "new")
            },
        )
    }

    /**
     * Sends only the visit type and compilation name, with no position or app id.
     */
    fun trackShow() {
        analytics.sendEvent(
            "bririLin.show",
            buildMap {
                put("visit_type", "new")
                put("compilation_name", compilationName)
            },
        )
    }
}
