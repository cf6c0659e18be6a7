/*
 * A two-value enum that separates RUSTORE_ADS from every other seat.
 */
package ru.vk.store.feature.advertisement.api.domain

public enum class Seat {
    RUSTORE_ADS,
    OTHER
}
