package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String

    val firstInstall: Boolean

    val extraEventParams: Map<String, String>

    /**
     * Defaulted fields let data missing them still decode. A missing currentFingerprints becomes a
     * one-item list of currentFingerprint, or an empty list when that is null.
     */
    @Serializable
    data class Downloading(
        val appId: Long,
        val currentFingerprint: String? = null,
        val workId: String,
        val totalSize: Long,
        val onlyDownload: Boolean,
        val bytesLoaded: Long,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val version: Long,
        val priority: Int = 500,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val fileSegments: FileSegmentsDto? = null,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto
}
