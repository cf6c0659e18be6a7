package app.download2

/**
 * Stores file segment information.
 *
 * @param startPosition start position of the segment
 * @param endPosition end position of the segment
 * @param currentPosition current position in the segment
 */
data class FileSegment(
    val startPosition: Long,
    val endPosition: Long,
    val currentPosition: Long
)
