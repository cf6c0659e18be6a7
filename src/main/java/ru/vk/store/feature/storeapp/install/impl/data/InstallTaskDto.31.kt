package ru.vk.store.feature.storeapp.install.impl.data

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded with their fully qualified class name as the type tag by default, so
 * renaming or moving one breaks decoding of data already stored.
 */
@Serializable
sealed interface InstallTaskDto {

    /**
     * Defaulted fields may be absent from input; currentFingerprints then wraps
     * currentFingerprint, giving an empty list for null or [fp] for fp.
     */
    @OptIn(ExperimentalTime::class)
    @Serializable
    data class WaitUserApprove(
        val appId: Long,
        val currentFingerprint: String? = null,
        val analyticId: String,
        val firstInstall: Boolean,
        val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val sessionId: Int,
        val action: String,
        val appLabel: String,
        val labelLocale: String,
        val version: Long = -1L,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val dialogRequestId: String = "",
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        // Defaults to the Unix epoch in UTC
        val createdAt: LocalDateTime = Instant.parse("1970-01-01T00:00:00Z").toLocalDateTime(TimeZone.UTC),
    ) : InstallTaskDto
}
