/*
 * Values for an AdSlot's format field: mini, creative or other.
 */
package ru.vk.store.feature.advertisement.api.domain

public enum class AdminAdFormat {
    MINI,
    CREATIVE,
    OTHER
}
