package analytics

/** Extra parameters of an analytics event, by name. */
typealias AnalyticsParams = Map<String, String>
