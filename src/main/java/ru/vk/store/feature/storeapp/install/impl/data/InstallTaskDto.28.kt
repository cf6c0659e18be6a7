package ru.vk.store.feature.storeapp.install.impl.data

import fy.InstalledAppDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded polymorphically, with their serial name (by default the fully qualified
 * class name) as the type tag, so renaming or moving a subclass stops earlier encoded tasks from
 * decoding.
 */
@Serializable
internal sealed interface InstallTaskDto {

    /**
     * Fields with defaults may be missing from the input; version, apkPath and analyticId have
     * none, so input without them fails to decode.
     */
    @Serializable
    data class WaitCompatibleInstallStarted(
        @SerialName("version")
        val version: Long,
        @SerialName("apkPath")
        val apkPath: String,
        @SerialName("priority")
        val priority: Int = 1000,
        @SerialName("extraEventParams")
        override val extraEventParams: Map<String, String> = emptyMap(),
        @SerialName("analyticId")
        override val analyticId: String,
        @SerialName("firstInstall")
        override val firstInstall: Boolean = true,
        @SerialName("appName")
        val appName: String = "",
        @SerialName("appId")
        val appId: Long = -1L,
        @SerialName("legacyFileTypeValues")
        val legacyFileTypeValues: Set<Int> = emptySet(),
        @SerialName("dialogRequestId")
        val dialogRequestId: String = "",
        @SerialName("fileTypeNames")
        val fileTypeNames: Set<String> = emptySet()
    ) : InstallTaskDto

    /**
     * Without SerialName the property names are the keys, and with no defaults every field must be
     * present.
     */
    @Serializable
    data class WaitConfirmation(
        val action: String,
        val sessionId: Int,
        override val analyticId: String,
        val nativeSessionProgress: Float,
        val version: Long,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val startDate: InstalledAppDate,
        val appName: String,
        val appId: Long,
        val legacyFileTypeValues: Set<Int>,
        val dialogRequestId: String,
        val fileTypeNames: Set<String>
    ) : InstallTaskDto
}
