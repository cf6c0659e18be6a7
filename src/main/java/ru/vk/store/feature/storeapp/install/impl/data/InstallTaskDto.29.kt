package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded with their class name as discriminator, so renaming or moving one breaks
 * decoding of earlier data.
 */
@Serializable
sealed interface InstallTaskDto {
    val analyticId: String
    val extraEventParams: Map<String, String>
    val firstInstall: Boolean

    /**
     * Fields missing from encoded input take these defaults, so new fields need one to keep older
     * data readable.
     */
    @Serializable
    data class WaitConfirmation(
        val action: String,
        val sessionId: Int,
        override val analyticId: String,
        val nativeSessionProgress: Float,
        val version: Long,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        // Defaults to the Unix epoch in UTC
        @Contextual
        val startDate: LocalDateTime = Instant.parse("1970-01-01T00:00:00Z").toLocalDateTime(TimeZone.UTC),
        val appName: String = "",
        val appId: Long = -1,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val dialogRequestId: String = "",
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto
}
