/*
 * Plain enum of five start-permission kinds; declaration order fixes each ordinal.
 */
package ru.vk.store.feature.permission.start.api.domain

enum class StartPermissionType {
    NOTIFICATION, WORK_IN_BACKGROUND, LOCATION, USAGE_STATS, GET_INSTALLED_APPS
}
