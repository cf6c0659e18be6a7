/*
 * Round-trips two InstallTaskDto subtypes through kotlinx ProtoBuf with the sealed base serializer
 * and checks that each decodes to an equal value. It then checks values the constructors fill in
 * when they are not passed.
 */
package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf
import org.junit.Assert.assertEquals
import org.junit.Test

// Install pipeline: install tasks are stored as ProtoBuf bytes of the sealed InstallTaskDto
// and restored at start; a task must come back as the same subtype with the same fields.
@OptIn(ExperimentalSerializationApi::class)
class InstallTaskDtoTest {

    @Test
    fun storedTasksDecodeBackToTheirSubtypeAndLegacyFingerprintFillsTheList() {
        // Only currentFingerprint is given; the list form is derived from it. priority is left at
        // its default.
        val downloading = InstallTaskDto.Downloading(
            appId = 7L,
            currentFingerprint = "legacy",
            workId = "work-1",
            totalSize = 1000L,
            onlyDownload = false,
            bytesLoaded = 250L,
            analyticId = "a1",
            version = 42L,
            fileSegments = InstallTaskDto.FileSegmentsDto(
                filePath = "/data/app.apk",
                segments = listOf(InstallTaskDto.FileSegmentDto(0L, 999L, 250L)),
            ),
        )
        // attempt is not passed, so its default is what the last assert sees.
        val installing = InstallTaskDto.Installing(
            version = 42L,
            startDate = LocalDateTime(2024, 5, 1, 12, 30),
            analyticId = "a2",
            installerTypeName = "SESSION",
        )
        for (task in listOf<InstallTaskDto>(downloading, installing)) {
            val bytes = ProtoBuf.encodeToByteArray(InstallTaskDto.serializer(), task)
            // Encoding through the base serializer keeps the subtype. An equal decoded value
            // therefore covers both the subtype and every field.
            assertEquals(task, ProtoBuf.decodeFromByteArray(InstallTaskDto.serializer(), bytes))
        }
        // Only the single currentFingerprint was passed, and currentFingerprints holds just that
        // value.
        assertEquals(listOf("legacy"), downloading.currentFingerprints)
        // priority and attempt were never set; 500 and 1 are their constructor defaults.
        assertEquals(500, downloading.priority)
        assertEquals(1, installing.attempt)
    }
}
