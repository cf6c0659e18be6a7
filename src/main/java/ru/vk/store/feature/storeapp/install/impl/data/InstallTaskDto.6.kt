package ru.vk.store.feature.storeapp.install.impl.data

import fy.i_2
import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded with a type discriminator taken from their serial name, so renaming or
 * moving a subclass breaks decoding of previously encoded tasks.
 */
@Serializable
sealed interface InstallTaskDto {

    /**
     * Fields with defaults may be missing from the input and then take the default.
     * currentFingerprints falls back to currentFingerprint: null gives an empty list, "a" gives
     * ["a"].
     */
    @Serializable
    data class DownloadInterrupted(
        val appId: Long,
        val currentFingerprint: String? = null,
        val onlyDownload: Boolean,
        val totalSize: Long,
        val universalApkReDownloading: Boolean = false,
        val interruptedDate: i_2,
        val bytesLoaded: Long,
        val version: Long,
        val analyticId: String,
        val firstInstall: Boolean = true,
        val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val fileSegments: FileSegmentsDto?,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent
    ) : InstallTaskDto

    /**
     * No field has a default, so input lacking any property fails to decode.
     */
    @Serializable
    data class DownloadedFilesCheck(
        val version: Long,
        val analyticId: String,
        val firstInstall: Boolean,
        val extraEventParams: Map<String, String>,
        val priority: Int,
        val installOnForeground: Boolean,
        val appName: String,
        val appId: Long,
        val referenceFilesHashes: List<FileHashInfoDto>,
        val onlyDownload: Boolean,
        val sessionId: Int?,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean,
        val usePatch: Boolean,
        val patchedApkHash: String?,
        val sourceAppVersionCode: Long?,
        val installFilesMetadata: InstallFilesMetadataDto,
    ) : InstallTaskDto
}
