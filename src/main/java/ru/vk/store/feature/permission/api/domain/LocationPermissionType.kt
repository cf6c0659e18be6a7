package ru.vk.store.feature.permission.api.domain

/**
 * Тип запроса разрешения на геолокацию.
 */
enum class LocationPermissionType {
    /**
     * Exhaustive when expressions over this type must be updated if an entry is added.
     */
    FINE,
    COARSE,
}
