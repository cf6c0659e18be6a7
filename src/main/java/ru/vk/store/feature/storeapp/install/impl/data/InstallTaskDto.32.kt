package ru.vk.store.feature.storeapp.install.impl.data

import fy.i_2
import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded with their serial name as the type discriminator, so renaming or moving
 * one breaks decoding of stored tasks; fields with defaults may be absent.
 */
@Serializable
public sealed interface InstallTaskDto {
    public val analyticId: String
    public val firstInstall: Boolean
    public val extraEventParams: Map<String, String>

    // Install task that is waiting for its install constraints to be met.
    @Serializable
    public data class WaitingForConstraints(
        val appId: Long,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val appName: String,
        val priority: Int,
        val version: Long,
        val legacyFileTypeValues: Set<Int> = setOf(),
        val createDate: i_2,
        val installOnForeground: Boolean,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean,
        val fileTypeNames: Set<String> = setOf(),
    ) : InstallTaskDto

}
