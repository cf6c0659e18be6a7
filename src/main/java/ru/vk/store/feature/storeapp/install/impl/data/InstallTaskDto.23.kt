package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subtype is encoded with a type discriminator; renaming or
 * moving a subtype changes the stored type name.
 */
@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String

    val firstInstall: Boolean

    val extraEventParams: Map<String, String>

    /**
     * If currentFingerprints is absent, it defaults to the single currentFingerprint, or to an
     * empty list when that is null.
     */
    @Serializable
    data class PrepareDownload(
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
        val rapidFlow: Boolean = false,
        val version: Long = -1L,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val preApprovalAccepted: Boolean = false,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto
}
