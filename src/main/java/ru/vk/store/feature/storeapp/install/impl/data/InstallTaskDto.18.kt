package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Being sealed, this is encoded with a class discriminator holding each subclass's serial name,
 * which defaults to the qualified class name, so renaming or moving a subclass stops earlier
 * encoded tasks from decoding.
 */
@Serializable
sealed interface InstallTaskDto {

    /**
     * Fields with defaults still decode when absent from the input; adding a field without a
     * default makes earlier encoded tasks fail to decode.
     */
    @Serializable
    data class PendingResumeDownload(
        // Identity
        val appId: Long,
        val appName: String,
        val version: Long,
        val priority: Int,

        // Analytics context
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,

        // What to download
        val currentFingerprints: List<String>,

        // Mode flags
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,

        // Size tracking
        val totalSize: Long,
        val bytesLoaded: Long,

        // UniAPK
        val universalApkReDownloading: Boolean,
        val universalApkRequired: Boolean,

        // Session tracking
        val sessionId: Int?,
        val appLabel: String?,
        val labelLocale: String?,
        val rapidFlow: Boolean,
        val fileSegments: FileSegmentsDto?,

        // Pause behavior
        val manualResume: Boolean,

        // Constraints policy
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,

        // Patch optimization
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,

        // File metadata
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,

    ) : InstallTaskDto
}
