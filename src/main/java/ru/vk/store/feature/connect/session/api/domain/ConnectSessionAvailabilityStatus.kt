package ru.vk.store.feature.connect.session.api.domain

/**
 * Represents the availability status of the connect session.
 */
public enum class ConnectSessionAvailabilityStatus {
    /**
     * Reordering these constants changes their ordinals, which ordinal-based code depends on.
     */
    AVAILABLE,

    TEMPORARILY_UNAVAILABLE,

    UNAVAILABLE
}
