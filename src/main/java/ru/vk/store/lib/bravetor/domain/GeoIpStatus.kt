package ru.vk.store.lib.bravetor.domain

/**
 * Статус geo ip ограничения.
 */
public enum class GeoIpStatus {

    /**
     * The geo ip restriction applies.
     */
    LIMITED,

    /**
     * No geo ip restriction applies.
     */
    REGULAR,
}
