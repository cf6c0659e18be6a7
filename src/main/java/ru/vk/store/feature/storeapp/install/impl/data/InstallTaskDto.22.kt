package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Subtypes are told apart by serial name, the class name unless overridden, so renaming or moving
 * one stops earlier encoded values from decoding.
 */
@Serializable
sealed interface InstallTaskDto {
    /**
     * appName, sessionId, labels and createdAt have no defaults, so input lacking any of them
     * fails to decode.
     */
    @Serializable
    class PreApproveShown(
        val appId: Long,
        val currentFingerprint: String? = null,
        val analyticId: String,
        val firstInstall: Boolean,
        val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val sessionId: Int,
        val appLabel: String,
        val labelLocale: String,
        val version: Long = -1,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val createdAt: qx.e_2,
    ) : InstallTaskDto

    /**
     * Absent fields decode to these defaults; currentFingerprints falls back to currentFingerprint
     * alone, giving [] for null and ["x"] for "x".
     */
    @Serializable
    data class PrepareDownload(
        val appId: Long,
        val currentFingerprint: String? = null,
        val onlyDownload: Boolean,
        val analyticId: String,
        val firstInstall: Boolean = true,
        val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val priority: Int = 500,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val version: Long = -1,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val preApprovalAccepted: Boolean = false,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto
}
