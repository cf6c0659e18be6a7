package app.trackerparams

import java.util.concurrent.ConcurrentHashMap

/** The event parameters of each tracker, by its SDK key. */
object TrackerParamsRegistry {

    val registry: ConcurrentHashMap<String, TrackerParamsHolder> = ConcurrentHashMap()

    /** The tracker's parameters, created empty on first use. */
    fun forTracker(sdkKey: String): TrackerParamsHolder = registry.getOrPut(sdkKey) { TrackerParamsHolder() }
}
