package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded with their qualified class name as discriminator, so renaming or moving one
 * breaks decoding of existing data.
 */
@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String
    val firstInstall: Boolean
    val extraEventParams: Map<String, String>

    /**
     * Defaults let encodings missing these fields decode; only version, analyticId and
     * firstInstall are required.
     */
    @Serializable
    data class PendingInstall(
        val version: Long,
        val legacyInstallerTypeValue: Int? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val attempt: Int = 1,
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val sessionId: Int? = null,
        val skipBaselineProfile: Boolean = false,
        val installerTypeName: String? = null,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    /**
     * Every parameter lacks a default, so all are required when decoding, and a new field needs a
     * default to read earlier encodings. Private properties are still encoded.
     */
    @Serializable
    class PendingResumeDownload(
        private val appId: Long,
        private val appName: String,
        private val version: Long,
        private val priority: Int,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        private val currentFingerprints: List<String>,
        private val onlyDownload: Boolean,
        private val installOnForeground: Boolean,
        private val totalSize: Long,
        private val bytesLoaded: Long,
        private val universalApkReDownloading: Boolean,
        private val universalApkRequired: Boolean,
        private val sessionId: Int?,
        private val appLabel: String,
        private val labelLocale: String,
        private val rapidFlow: Boolean,
        private val fileSegments: FileSegmentsDto,
        private val manualResume: Boolean,
        private val ignoreInstallConstraints: Boolean,
        private val bypassNetworkRestriction: Boolean,
        private val usePatch: Boolean,
        private val sourceAppVersionCode: Long?,
        private val installFilesMetadata: InstallFilesMetadataDto,
    ) : InstallTaskDto {
    }
}
