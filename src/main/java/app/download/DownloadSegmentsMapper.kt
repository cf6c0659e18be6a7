/*
 * Converts FileSegments to and from WorkManager Data. The writer flattens each segment into start,
 * end and current longs and stores them beside the file path. The reader rebuilds the segments
 * from those triples. Both sides share the two private keys, so they must stay in step.
 */
package app.download

import androidx.work.Data
import androidx.work.workDataOf
import app.download2.FileSegment
import app.download2.FileSegments

private const val DOWNLOADING_SEGMENTS_FILE_PATH_KEY = "DOWNLOADING_SEGMENTS_FILE_PATH_KEY"
private const val DOWNLOADING_SEGMENTS_KEY = "DOWNLOADING_SEGMENTS_KEY"

class DownloadSegmentsMapper {


    companion object {
        fun fromWorkData(data: Data): FileSegments? {
            // If either the path or the array is missing, the result is null rather than an empty
            // FileSegments.
            val outputPath = data.getString(DOWNLOADING_SEGMENTS_FILE_PATH_KEY) ?: return null
            val segmentsArray = data.getLongArray(DOWNLOADING_SEGMENTS_KEY) ?: return null
            val segments = mutableListOf<FileSegment>()
            // Segments are stored as flat (start, end, current) triples
            for (i in segmentsArray.indices step 3) {
                // Example: the array [0, 99, 40, 100, 199, 100] gives two segments: 0..99 at 40,
                // and 100..199 at 100.
                segments += FileSegment(
                    startPosition = segmentsArray[i],
                    endPosition = segmentsArray[i + 1],
                    currentPosition = segmentsArray[i + 2]
                )
            }
            return FileSegments(path = outputPath, segments = segments)
        }

    }

    internal object DownloadSegmentsWriter {
        fun toWorkData(downloadingSegments: FileSegments) = workDataOf(
            DOWNLOADING_SEGMENTS_FILE_PATH_KEY to downloadingSegments.path,
            DOWNLOADING_SEGMENTS_KEY to downloadingSegments.segments.flatMap { segment ->
                listOf(
                    segment.startPosition,
                    segment.endPosition,
                    segment.currentPosition
                )
            }.toLongArray()
        )
    }
}
