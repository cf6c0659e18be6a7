package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import serializers.InstantSerializer

/**
 * Serial names default to the fully qualified class name, so renaming or moving a subclass changes
 * the names that decoding expects.
 */
@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String
    val firstInstall: Boolean
    val extraEventParams: Map<String, String>

    /**
     * Fields with defaults may be absent from input. Any new field without a default is required
     * and makes older input fail to decode.
     */
    @Serializable
    data class PreApproveShown(
        val appId: Long,
        @Deprecated("Use currentFingerprints")
        val currentFingerprint: String? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val sessionId: Int,
        val appLabel: String,
        val labelLocale: String,
        val version: Long = -1L,
        // Defaults to the single legacy fingerprint, if there is one
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        @Serializable(with = InstantSerializer::class)
        val createdAt: Instant = Instant.parse("1970-01-01T00:00:00Z"),
    ) : InstallTaskDto
}
