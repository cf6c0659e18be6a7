/*
 * Plain enum naming the two permission kinds used by permission triggers.
 */
package ru.vk.store.feature.permission.trigger.api.presentation

enum class PermissionTriggerPermissionType { NOTIFICATION, WORK_IN_BACKGROUND }
