package oh

import app.download2.FileSegment

/**
 * Splits a file into the segments a multi-threaded download fetches side by side.
 */
class FileSegmentsFactory {
    companion object {
        /**
         * Consecutive segments of segmentSize bytes (the last one shorter when size is not a
         * multiple), each with an inclusive end and its position at its start.
         */
        fun splitBySegmentSize(size: Long, segmentSize: Long): List<FileSegment> =
            (0 until size step segmentSize).map { start ->
                FileSegment(start, minOf(start + segmentSize, size) - 1, start)
            }
    }
}
