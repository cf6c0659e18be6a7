/*
 * Reports one session event to the analytics reporter with every value turned into a string. The
 * last timestamp is included only when it is present.
 */
package stats

import analytics.events.AnalyticsReporter
import analytics.events.SessionReporter

public class StatsReporter(
    private val services: AnalyticsReporter
) : SessionReporter {

    override fun reportSession(
        source: String,
        visitType: Boolean,
        waitedForNetwork: Boolean,
        waitMs: Long,
        lastTimeStamp: Long?
    ) {
        // For example, waitMs 1200 with a null timestamp gives four entries, with wait_ms set to
        // 1200 as a string.
        val parameters = buildMap {
            put("source", source)
            put("visit_type", visitType.toString())
            put("waited_for_network", waitedForNetwork.toString())
            put("wait_ms", waitMs.toString())

            if (lastTimeStamp != null) {
                put("last_time_stamp", lastTimeStamp.toString())
            }
        }

        services.reportEvent("omicronConfig.stats", parameters)
    }
}
