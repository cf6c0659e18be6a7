/*
 * Converts file download segments between the download model and the install task DTO, in both
 * directions. It copies the path and each segment's start, end and current positions in order.
 */
package ru.vk.store.feature.storeapp.install.impl.data

import app.download2.FileSegment
import app.download2.FileSegments

/**
 * Segment order and count are kept, so an empty segment list maps to an empty list.
 */
internal fun FileSegments.toFileSegmentsDto(): InstallTaskDto.FileSegmentsDto =
    InstallTaskDto.FileSegmentsDto(
        filePath = path,
        segments = segments.map { segment ->
            InstallTaskDto.FileSegmentDto(
                startPosition = segment.startPosition,
                endPosition = segment.endPosition,
                currentPosition = segment.currentPosition,
            )
        },
    )

internal fun InstallTaskDto.FileSegmentsDto.toFileSegmentsModel(): FileSegments =
    FileSegments(
        path = filePath,
        segments = segments.map { segment ->
            FileSegment(
                startPosition = segment.startPosition,
                endPosition = segment.endPosition,
                currentPosition = segment.currentPosition,
            )
        },
    )
