package ru.vk.store.lib.permission.ui.domain.model

/**
 * Enum representing the result of a permission request.
 * Indicates whether the permission was granted, denied, or denied at the system level.
 */
enum class PermissionResult {
    /**
     * The permission was granted.
     */
    Granted,

    /**
     * The permission was denied.
     */
    Denied,

    /**
     * The permission was denied at the system level.
     */
    SystemDenied
}
