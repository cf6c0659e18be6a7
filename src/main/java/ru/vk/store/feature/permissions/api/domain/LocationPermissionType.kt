/*
 * Two location permission levels, fine and coarse, as enum constants.
 */
package ru.vk.store.feature.permissions.api.domain

public enum class LocationPermissionType {
    FINE,
    COARSE
}
