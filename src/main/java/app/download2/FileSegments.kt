package app.download2

/**
 * Stores info about the segments of a file
 *
 * @param path file path
 * @param segments the segments of the file
 */
data class FileSegments(
    val path: String,
    val segments: List<FileSegment>
)
