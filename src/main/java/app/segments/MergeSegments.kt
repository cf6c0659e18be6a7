package app.segments

import app.download.DownloadProcess
import app.download2.FileSegment

/**
 * The segments with each one's current position taken from the download range that starts where
 * it starts; a segment without a range (already finished) stays as it is.
 */
fun mergeSegments(segments: List<FileSegment>, ranges: List<DownloadProcess>): List<FileSegment> =
    segments.map { segment ->
        ranges.find { it.start == segment.startPosition }?.let { segment.copy(currentPosition = it.position) } ?: segment
    }
