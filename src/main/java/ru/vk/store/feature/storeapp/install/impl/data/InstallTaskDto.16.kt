package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subtype is written with a discriminator naming it; renaming or
 * moving a subtype breaks decoding of stored tasks.
 */
@Serializable
sealed interface InstallTaskDto {

    val analyticId: String
    val firstInstall: Boolean
    val extraEventParams: Map<String, String>

    /**
     * Defaulted properties may be absent when decoding. currentFingerprints then follows the
     * decoded currentFingerprint: "x" gives ["x"], null gives an empty list.
     */
    @Serializable
    data class Pending(
        val appId: Long,
        val currentFingerprint: String? = null,
        val onlyDownload: Boolean,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val priority: Int = 500,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val sessionId: Int? = null,
        val appLabel: String? = null,
        val labelLocale: String? = null,
        val rapidFlow: Boolean = false,
        val version: Long = -1,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val preApprovalAccepted: Boolean = false,
    ) : InstallTaskDto

    /**
     * Not a data class, so instances compare by reference.
     */
    @Serializable
    class PendingInstall(
        val version: Long,
        val legacyInstallerTypeValue: Int? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val attempt: Int = 1,
        val appName: String = "",
        val appId: Long = -1,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val sessionId: Int? = null,
        val skipBaselineProfile: Boolean = false,
        val installerTypeName: String? = null,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto
}
