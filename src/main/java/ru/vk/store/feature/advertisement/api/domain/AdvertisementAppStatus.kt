/*
 * Pairs each app install state with a lowercase snake_case string, exposed as status, for places
 * that need text.
 */
package ru.vk.store.feature.advertisement.api.domain

/**
 * @param status текстовое значение статуса
 * */
public enum class AdvertisementAppStatus(public val status: String) {
    INSTALLED("installed"),
    NOT_INSTALLED("not_installed"),
    UPDATE_AVAILABLE("update_available"),
    NOT_AVAILABLE_IN_RUSTORE("not_available_in_rustore")
}
