/*
 * Copies a screen point's current screen, previous screen and tab names into an analytics
 * parameter map, replacing any values already under those keys.
 */
package app.install3

import analytics.events.ScreenPoint
import kotlin.collections.MutableMap

internal object ScreenAnalyticsParams {
    fun putScreenPointParams(params: MutableMap<String, String>, screenPoint: ScreenPoint) {
        params.put("screen_name", screenPoint.currentScreenName)
        params.put("previous_screen", screenPoint.previousScreenName)
        params.put("tab_name", screenPoint.tabName)
    }
}
