package tracer

/**
 * The tracer's process-wide state that the app reaches directly: the switch that stops
 * reporting and the custom tags that go with every report.
 */
object TracerState {

    /** While set, nothing is reported. */
    @JvmField
    var b_5: Boolean = false

    @JvmField
    val f: CustomTags = CustomTags()

    /** Custom key-value attributes; a later value replaces an earlier one under the same key. */
    class CustomTags {
        private val tags = LinkedHashMap<String, String>()

        fun c(values: Map<String, String>) {
            synchronized(tags) { tags.putAll(values) }
        }

        fun snapshot(): Map<String, String> = synchronized(tags) { LinkedHashMap(tags) }
    }
}
