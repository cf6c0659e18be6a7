@file:JvmName("AnalyticsTags")

package analytics2

import tracer.TracerState

/**
 * Reports custom tags to the analytics system.
 *
 * @param tags Key-value pairs to send as custom attributes.
 */
fun reportCustomTags(tags: Map<String, String>) {
    // Reports nothing while TracerState.b_5 is set.
    if (TracerState.b_5) return
    // Any Exception from reporting is swallowed, so callers never see it.
    try {
        TracerState.f.c(tags)
    } catch (e: Exception) {
    }
}
