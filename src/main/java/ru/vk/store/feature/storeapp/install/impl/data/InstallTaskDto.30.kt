@file:OptIn(ExperimentalTime::class)

package ru.vk.store.feature.storeapp.install.impl.data

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

/**
 * Each subclass is encoded under its fully qualified class name, so renaming or moving one stops
 * stored tasks from decoding.
 */
@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String
    val firstInstall: Boolean
    val extraEventParams: Map<String, String>

    /**
     * Missing fields decode to their defaults: startDate becomes 1970-01-01T00:00 UTC and appId
     * becomes -1.
     */
    @Serializable
    class WaitConfirmation(
        val action: String,
        val sessionId: Int,
        override val analyticId: String,
        val nativeSessionProgress: Float,
        val version: Long,
        override val firstInstall: Boolean = false,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 0,
        val startDate: LocalDateTime = Instant.parse("1970-01-01T00:00:00Z")
            .toLocalDateTime(TimeZone.UTC),
        val appName: String = "",
        val appId: Long = -1,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val dialogRequestId: String = "",
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    /**
     * With only currentFingerprint in stored data, currentFingerprints becomes a list of it: "X"
     * gives ["X"], null gives an empty list.
     */
    @Serializable
    data class WaitUserApprove(
        val appId: Long,
        @Deprecated("Use currentFingerprints")
        val currentFingerprint: String? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,

        val priority: Int,
        val appName: String,
        val sessionId: Int,
        val action: String,
        val appLabel: String,
        val labelLocale: String,

        val version: Long = -1,

        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val dialogRequestId: String = "",
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val createdAt: LocalDateTime = Instant.parse("1970-01-01T00:00:00Z")
            .toLocalDateTime(TimeZone.UTC),
    ) : InstallTaskDto

}
