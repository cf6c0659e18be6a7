@file:JvmName("AnalyticsTags")

package analytics2

import tracer.i_2

/**
 * Reports custom tags to the analytics system.
 *
 * @param tags Key-value pairs to send as custom attributes.
 */
fun reportCustomTags(tags: Map<String, String>) {
    // Reports nothing while i_2.b_5 is set.
    if (i_2.b_5) return
    // Any Exception from reporting is swallowed, so callers never see it.
    try {
        i_2.f.c(tags)
    } catch (e: Exception) {
    }
}
