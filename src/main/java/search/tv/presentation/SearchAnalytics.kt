/*
 * Builds search analytics events and sends them through an EventSender, tagging each with one
 * session id generated when the instance is created. Both event methods assemble a string map and
 * pass it to sendEvent with a fixed event name. All events from one instance share that id, so a
 * new instance starts a new session.
 */
package search.tv.presentation

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.download3.StatusedApp
import java.util.UUID
import ru.vk.store.feature.storeapp.search.tv.impl.presentation.InputType

class SearchAnalytics(
    private val analyticsSender: EventSender,
    private val analyticsStateManager: AnalyticsStateManager
) {

    /**
     * A random UUID with its dashes removed, fixed for the life of this object.
     */
    private val searchSessionId = UUID.randomUUID().toString().replace("-", "")

    /** What the screen sends its own events through, and the session id they carry. */
    val tracker: EventSender get() = analyticsSender
    val screenTracker: AnalyticsStateManager get() = analyticsStateManager
    val sessionId: String get() = searchSessionId

    fun sendSearchError() {
        val params = buildMap<String, String> {
            put("search_session_id", searchSessionId)
        }
        analyticsSender.sendEvent("search.error", params)
    }

    fun sendSearchResultsShown(
        query: String,
        apps: List<StatusedApp>,
        inputType: InputType,
        resultQueryId: String,
        emptySearchResult: Boolean
    ) {
        val params = buildMap<String, String> {
            put("query", query)
            // For empty results the list key is left out of the event entirely.
            if (!emptySearchResult) {
                var list = apps.joinToString(separator = ",") { it.storeApp.packageName }
                // Keep the list within 255 characters, cut at the last complete entry.
                if (list.length > 255) {
                    list = list.take(255)
                    // If no comma appears in the first 255 characters, the default argument
                    // returns the whole cut prefix, so a single name longer than 255 stays
                    // truncated mid-name.
                    list = list.substringBeforeLast(",", list)
                }
                put("list", list)
            }

            put("search_query_id", resultQueryId)
            put(
                "action_type", when (inputType) {
                    InputType.VOICE -> "voice"
                    InputType.MANUAL -> "manual"
                }
            )
            put("empty_result", emptySearchResult.toString())
            put("search_session_id", searchSessionId)
        }
        analyticsSender.sendEvent("search.searchResults.show", params)
    }
}
