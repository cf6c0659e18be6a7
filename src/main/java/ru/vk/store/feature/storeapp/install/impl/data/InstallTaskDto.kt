package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Encoded with the subclass's qualified name as type tag, so renaming or moving Clearing changes
 * the serialized form.
 */
@Serializable
sealed interface InstallTaskDto {

    val analyticId: String
    val firstInstall: Boolean
    val extraEventParams: Map<String, String>

    /**
     * Input without rapidFlow decodes with it false.
     */
    @Serializable
    data class Clearing(
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val appId: Long,
        val version: Long,
        val installSuccessful: Boolean,
        val rapidFlow: Boolean = false,
    ) : InstallTaskDto

    companion object {
        private const val EPOCH_INSTANT = "1970-01-01T00:00:00Z"
        private const val FIRST_ATTEMPT = 1
    }
}
