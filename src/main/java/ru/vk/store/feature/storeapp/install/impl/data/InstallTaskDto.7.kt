package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Subtypes are decoded polymorphically, with the class's serial name as the discriminator by
 * default, so renaming or moving a subclass changes its encoded form.
 */
@Serializable
sealed interface InstallTaskDto {

    val analyticId: String

    val extraEventParams: Map<String, String>

    /**
     * Является ли задача установки первой в рамках последовательной установки
     */
    val firstInstall: Boolean

    /**
     * Defaults fill fields missing from the input on decode, so changing a default changes how
     * such data is read.
     */
    @Serializable
    data class DownloadedFilesCheck(
        val version: Long,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val appId: Long = -1,
        val referenceFilesHashes: List<FileHashInfoDto> = emptyList(),
        /**
         * Флаг, указывающий на то, что данные файлы предназначены только для скачивания
         */
        val onlyDownload: Boolean = false,
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val ignoreInstallConstraints: Boolean = true,
        val usePatch: Boolean = false,
        val patchedApkHash: String? = null,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

}
