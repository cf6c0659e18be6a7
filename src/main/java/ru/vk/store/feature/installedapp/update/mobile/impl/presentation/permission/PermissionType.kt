/*
 * The permissions a permission dialog can concern: notifications or background work.
 */
package ru.vk.store.feature.installedapp.update.mobile.impl.presentation.permission

enum class PermissionType {
    NOTIFICATION,
    WORK_IN_BACKGROUND,
}
