package ru.vk.store.feature.storeapp.install.impl.data

import date.InstalledAppDate
import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded polymorphically under their serial names, by default the fully qualified
 * class name, so renaming or moving a subclass stops already-encoded tasks from decoding.
 */
@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String
    val extraEventParams: Map<String, String>
    val firstInstall: Boolean

    /**
     * A field missing from encoded data takes its default here, so dropping a default makes such
     * data fail to decode.
     */
    @Serializable
    data class InstallingWithPackageInstaller(
        val sessionId: Int,
        val version: Long,
        val startDate: InstalledAppDate,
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
    data class PatchApplying(
        val version: Long,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val installOnForeground: Boolean,
        val appName: String,
        val appId: Long,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean,
        val sessionId: Int?,
        val onlyDownload: Boolean,
        val patchedApkHash: String?,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto
}
