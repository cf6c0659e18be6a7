package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded with a class discriminator that defaults to the fully qualified class name,
 * so renaming or moving a subclass stops already stored tasks from decoding.
 */
@Serializable
sealed interface InstallTaskDto {

    /**
     * Only version and analyticId lack defaults, so payloads written before newer fields existed
     * still decode.
     */
    @Serializable
    data class DownloadedFilesCheck(
        val version: Long,
        val analyticId: String,
        val firstInstall: Boolean = true,
        val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val appId: Long = -1,
        val referenceFilesHashes: List<String> = emptyList(),
        val onlyDownload: Boolean = false,
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val ignoreInstallConstraints: Boolean = true,
        val usePatch: Boolean = false,
        val patchedApkHash: String? = null,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

    /**
     * currentFingerprint must stay declared before currentFingerprints, whose default reads it;
     * decoding fails if any field without a default is absent.
     */
    @Serializable
    data class Downloading(
        val appId: Long,
        @Deprecated("Use currentFingerprints")
        val currentFingerprint: String? = null,
        val workId: String,
        val totalSize: Long,
        val onlyDownload: Boolean,
        val bytesLoaded: Long,
        val analyticId: String,
        val firstInstall: Boolean = true,
        val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val version: Long,
        val priority: Int = 500,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val fileSegments: FileSegmentsDto? = null,
        // Falls back to the single legacy fingerprint when absent
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto
}
