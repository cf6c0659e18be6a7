package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

internal const val DEF_INSTALL_TASK_PRIORITY: Int = 500

/**
 * Subclasses are tagged by serial name, so renaming or moving one breaks decoding of stored tasks.
 */
@Serializable
internal sealed interface InstallTaskDto {

    /**
     * Defaults let records lacking later fields still decode, with appId falling back to -1.
     */
    @Serializable
    data class ConfirmationShown(
        override val analyticId: String,
        val version: Long,
        @Contextual val createDate: Instant,
        val sessionId: Int,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = mapOf(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = setOf(),
        val nativeSessionProgress: Float = 0f,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    /**
     * No defaults, so every field must be present to decode.
     */
    @Serializable
    data class DownloadCompleted(
        val version: Long,
        override val analyticId: String,
        val completedDate: Instant,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val installOnForeground: Boolean,
        val appName: String,
        val appId: Long,
        val legacyFileTypeValues: Set<Int>,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean,
        val fileTypeNames: Set<String>,

        /**
         * Bundle of needed metadata of all files of this installation.
         */
        val installFilesMetadata: InstallFilesMetadataDto,
    ) : InstallTaskDto
}
