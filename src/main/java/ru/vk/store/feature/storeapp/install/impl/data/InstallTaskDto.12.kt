package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface InstallTaskDto {
    val analyticId: String
    val firstInstall: Boolean
    /**
     * Both subclasses give this field a default, so input without it still decodes, here to an
     * empty map.
     */
    val extraEventParams: Map<String, String>

//    идет установка
    @Serializable
    data class Installing(
        val legacyInstallerTypeValue: Int? = null,
        val version: Long,
        @Contextual
        val startDate: Instant,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val attempt: Int = 1,
        val installId: String = "",
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val installerTypeName: String? = null,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto
//    ошибка установки
    @Serializable
    class InstallError(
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
