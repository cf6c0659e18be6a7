package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded with their class name as the discriminator, so renaming or moving a subtype
 * breaks decoding of data that was encoded earlier.
 */
@Serializable
internal sealed interface InstallTaskDto {

    /**
     * Fields with defaults may be missing from the input and take those defaults when decoded.
     * currentFingerprints then becomes a one-item list holding currentFingerprint, or an empty
     * list when that is null.
     */
    @Serializable
    internal data class ResumeDownload(
        val appId: Long,

        val currentFingerprint: String? = null,

        val onlyDownload: Boolean,

        val totalSize: Long,

        val bytesLoaded: Long,

        val version: Long,

        override val analyticId: String,

        override val firstInstall: Boolean = true,

        override val extraEventParams: Map<String, String> = emptyMap(),

        val universalApkReDownloading: Boolean = false,

        val priority: Int = 500,

        val universalApkRequired: Boolean = false,

        val installOnForeground: Boolean = false,

        val fileSegments: FileSegmentsDto? = null,

        val appName: String = "",

        val sessionId: Int? = null,

        val rapidFlow: Boolean = false,

        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),

        val ignoreInstallConstraints: Boolean = true,

        val bypassNetworkRestriction: Boolean = true,

        val usePatch: Boolean = false,

        val sourceAppVersionCode: Long? = null,

        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

}
