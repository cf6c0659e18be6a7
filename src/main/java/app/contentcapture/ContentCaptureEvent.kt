/*
 * Immutable record of one capture event: id, time, type and optional structure.
 */
package app.contentcapture

import app.contentcapture2.VirtualStructureHolder

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ContentCaptureEventType,
    val structureCompat: VirtualStructureHolder?
)
