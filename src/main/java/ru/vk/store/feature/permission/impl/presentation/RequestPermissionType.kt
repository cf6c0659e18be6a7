/*
 * Internal enum of the three permission kinds the request activity maps deep links to.
 */
package ru.vk.store.feature.permission.impl.presentation

internal enum class RequestPermissionType { NOTIFICATION, WORK_IN_BACKGROUND, USAGE_STATS }
