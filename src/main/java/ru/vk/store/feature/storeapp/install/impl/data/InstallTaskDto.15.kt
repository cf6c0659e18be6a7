package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

@Serializable
sealed interface InstallTaskDto {


    /**
     * When the input lacks currentFingerprints, it falls back to the deprecated field: "a" gives
     * ["a"], null gives []. currentFingerprint must stay declared before it.
     */
    @Serializable
    data class Pending(
        val appId: Long,
        @Deprecated("Replaced by %currentFingerprints")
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
        val appLabel: String? = null,
        val labelLocale: String? = null,
        val rapidFlow: Boolean = false,
        val version: Long = -1L,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val preApprovalAccepted: Boolean = false,
    ) : InstallTaskDto


    /**
     * Most fields have no default, so input missing any of them fails to decode.
     */
    @Serializable
    data class PatchApplying(
        val version: Long,
        val analyticId: String,
        val firstInstall: Boolean,
        val extraEventParams: Map<String, String>,
        val priority: Int,
        val installOnForeground: Boolean,
        val appName: String,
        val appId: Long,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean,
        val sessionId: Int?,
        val onlyDownload: Boolean,
        val patchedApkHash: String?,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

}
