package ru.vk.store.feature.installedapp.update.tv.impl.domain

/**
 * Silent update availability state
 */
enum class SilentUpdateAvailability {
    /**
     * Silent update is unavailable
     */
    UNAVAILABLE,

    /**
     * Silent update can be enabled
     */
    CAN_ENABLE,

    /**
     * Silent update is available
     */
    AVAILABLE,
}
