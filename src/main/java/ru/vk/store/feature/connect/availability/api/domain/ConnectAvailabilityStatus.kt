/*
 * Lists the states of Connect service availability. Only DIRECT and REVERSE carry an analytics
 * value; the two unavailable states carry null.
 */
package ru.vk.store.feature.connect.availability.api.domain

import kotlinx.serialization.Serializable

/**
 * Статус доступности сервиса VK Connect.
 */
@Serializable
enum class ConnectAvailabilityStatus(
    val analyticsValue: String?,
) {
    /**
     * РФ.
     */
    DIRECT("russia"),

    /**
     * Зарубеж.
     */
    REVERSE("abroad"),

    TEMPORARILY_UNAVAILABLE(null),

    UNAVAILABLE(null),

    ;

    companion object
}
