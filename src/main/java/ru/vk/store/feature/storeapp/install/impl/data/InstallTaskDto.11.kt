package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface InstallTaskDto {
    val analyticId: String
    val firstInstall: Boolean
    val extraEventParams: Map<String, String>

    /**
     * Nested here but not an InstallTaskDto subtype.
     */
    @Serializable
    data class FileSegmentsDto(
        val filePath: String,
        val segments: List<FileSegmentDto>,
    )

    /**
     * Fields with defaults may be absent from decoded input and take these values, so only the
     * first four are required.
     */
    @Serializable
    data class InstallError(
        val errorMessage: String,
        val installErrorType: String,
        override val analyticId: String,
        val version: Long,
        val legacyInstallerTypeValue: Int? = null,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val installerTypeName: String? = null,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

}
