package analytics2

/**
 * Writes tags to the tracer's custom keys (OmicronTracerKeysBridge: the experiment segments);
 * built as an object by the DI factories (DestinationProvider). AnalyticsTags.kt's file class is
 * named AnalyticsTags so the two don't clash.
 */
class AnalyticsTagsKt {
    fun reportTags(tags: Map<String, String>) = reportCustomTags(tags)
}
