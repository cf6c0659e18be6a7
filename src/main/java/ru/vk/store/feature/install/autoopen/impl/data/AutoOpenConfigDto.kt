package ru.vk.store.feature.install.autoopen.impl.data

import kotlinx.serialization.Serializable

/**
 * Data class representing the configuration for the auto-open feature.
 *
 * @property autoOpenEnabled Indicates whether the auto-open feature is enabled.
 */
@Serializable
data class AutoOpenConfigDto(
    val showCountAppDetails: Int,
    val repeatIntervalDaysAppDetails: Int,
    val autoOpenEnabled: Boolean
)
