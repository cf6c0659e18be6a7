package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded with a class discriminator holding their serial name, by default the
 * qualified class name, so renaming or moving one breaks decoding of stored tasks.
 */
@Serializable
sealed interface InstallTaskDto {

    val analyticId: String

    val firstInstall: Boolean

    val extraEventParams: Map<String, String>

    /**
     * Properties with defaults may be absent when decoding, so any new property needs a default to
     * keep stored tasks readable. startDate needs a contextual serializer registered in the
     * serializers module.
     */
    @Serializable
    data class InstallingWithPackageInstaller(
        val sessionId: Int,
        val version: Long,
        @Contextual val startDate: fy.i_2,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = 500,
        val attempt: Int = 1,
        val installId: String = "",
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    @Serializable
    data class Installing(
        val legacyInstallerTypeValue: Int? = null,
        val version: Long,
        @Contextual val startDate: fy.i_2,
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
}
