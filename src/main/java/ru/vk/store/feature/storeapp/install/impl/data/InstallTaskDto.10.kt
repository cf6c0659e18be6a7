package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded polymorphically, with their fully qualified name as the type
 * discriminator. Renaming or moving one breaks decoding of values encoded before the change.
 */
@Serializable
internal sealed interface InstallTaskDto {

    /**
     * Properties with defaults may be absent from the input and still decode. Those without
     * defaults must be present, or decoding fails.
     */
    @Serializable
    data class Downloading(
        val appId: Long,
        val currentFingerprint: String? = null,
        val workId: String,
        val totalSize: Long,
        val onlyDownload: Boolean,
        val bytesLoaded: Long,
        val analyticId: String,
        val firstInstall: Boolean = false,
        val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val version: Long,
        val priority: Int = 0,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val fileSegments: FileSegmentsDto? = null,
        val currentFingerprints: List<String> = emptyList(),
        val ignoreInstallConstraints: Boolean = false,
        val bypassNetworkRestriction: Boolean = false,
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Empty,
    ) : InstallTaskDto

    @Serializable
    data class FileHashInfoDto(
        val hash: String,
        val fullPath: String,
    )

    @Serializable
    data class FileSegmentDto(
        val startPosition: Long,
        val endPosition: Long,
        val currentPosition: Long,
    )
}
