/*
 * Two advertisement styles, creative and plain, as bare constants.
 */
package ru.vk.store.feature.advertisement.api.domain

public enum class AdvertisementStyle {
    CREATIVE,
    PLAIN
}
