package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface InstallTaskDto {

    /**
     * No field has a default, so every key must be present when decoding; a new field added
     * without a default rejects earlier payloads.
     */
    @Serializable
    data class ResumeDownload(
        val appId: Long,
        val currentFingerprint: String?,
        val onlyDownload: Boolean,
        val totalSize: Long,
        val bytesLoaded: Long,
        val version: Long,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val universalApkReDownloading: Boolean,
        val priority: Int,
        val universalApkRequired: Boolean,
        val installOnForeground: Boolean,
        val fileSegments: FileSegmentsDto,
        val appName: String,
        val sessionId: Int?,
        val rapidFlow: Boolean,
        val currentFingerprints: List<String>,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean,
        val usePatch: Boolean,
        val sourceAppVersionCode: Long?,
        val installFilesMetadata: InstallFilesMetadataDto,
    ) : InstallTaskDto

    /**
     * Defaults let payloads lacking these keys still decode.
     */
    @Serializable
    data class PreparePreApprove(
        val appId: Long,
        @Deprecated("Use currentFingerprints instead")
        val currentFingerprint: String? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val version: Long = -1,
        // Falls back to the single legacy fingerprint when no list is given
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
    ) : InstallTaskDto

}
