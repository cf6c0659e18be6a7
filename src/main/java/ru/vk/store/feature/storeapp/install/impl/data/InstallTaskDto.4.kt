package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType

/**
 * Each subclass is encoded with a type discriminator taken from its serial name, which defaults to
 * the qualified class name. Renaming or moving a subclass stops previously stored tasks from
 * decoding.
 */
@Serializable
sealed interface InstallTaskDto {

    val analyticId: String

    val firstInstall: Boolean

    val extraEventParams: Map<String, String>

    @Serializable
    data class DownloadCompleted(
        val version: Long,
        override val analyticId: String,
        val completedDate: InstalledAppDate,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val installOnForeground: Boolean,
        val appName: String,
        val appId: Long,
        val legacyFileTypeValues: Set<String>,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean,
        val fileTypeNames: Set<String>,
        val installFilesMetadata: InstallFilesMetadataDto,
    ) : InstallTaskDto

    /**
     * Defaults let entries that lack these fields still decode. An appId or version of -1 marks an
     * unknown value, and errorType holds the raw string, not the enum.
     */
    @Serializable
    data class DownloadError(
        val errorMessage: String,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = mapOf(),
        val priority: Int = 500,
        val appName: String = "",
        val appId: Long = -1L,
        val errorType: String = DownloadErrorType.UNKNOWN.value,
        val rapidFlow: Boolean = false,
        val version: Long = -1,
    ) : InstallTaskDto

    @Serializable
    data class DownloadInterrupted(
        val appId: Long,
        val currentFingerprint: String,
        val onlyDownload: Boolean,
    ) : InstallTaskDto
}
