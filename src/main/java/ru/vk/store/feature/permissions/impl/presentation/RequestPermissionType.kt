/*
 * Permission kinds chosen by RequestPermissionActivity from an incoming link's prefix.
 */
package ru.vk.store.feature.permissions.impl.presentation

public enum class RequestPermissionType {
    NOTIFICATION,
    WORK_IN_BACKGROUND,
    USAGE_STATS
}
