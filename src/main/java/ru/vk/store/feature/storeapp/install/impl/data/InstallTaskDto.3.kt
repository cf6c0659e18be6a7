package ru.vk.store.feature.storeapp.install.impl.data

import fy.i_2
import kotlinx.serialization.Serializable

/**
 * Sealed, so each subclass is encoded with a type discriminator.
 */
@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String

    val firstInstall: Boolean

    val extraEventParams: Map<String, String>

    /**
     * Defaults let payloads serialized without these fields still decode; renaming this class
     * changes its serial name, so earlier encoded tasks stop matching.
     */
    @Serializable
    data class DownloadCompleted(
        val version: Long,
        override val analyticId: String,
        val completedDate: i_2,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val appId: Long = -1,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val rapidFlow: Boolean = false,
        val ignoreInstallConstraints: Boolean = true,
        val fileTypeNames: Set<String> = emptySet(),
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto
}
