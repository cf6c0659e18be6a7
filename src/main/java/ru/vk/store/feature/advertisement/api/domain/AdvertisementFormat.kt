/*
 * Enumerates four advertisement formats as bare constants with no data.
 */
package ru.vk.store.feature.advertisement.api.domain

public enum class AdvertisementFormat {
    NATIVE,
    INLINEBANNER,
    PLAYABLE,
    CLICKOUT
}
