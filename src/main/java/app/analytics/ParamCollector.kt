package app.analytics

/** Adds its parameters (device, build) to a config request's parameters. */
interface ParamCollector {
    fun collectInto(packageName: String, map: LinkedHashMap<String, Any?>)
}
