package ru.vk.store.feature.installedapp.update.mobile.impl.presentation

internal enum class PermissionChainsState {
    DEFAULT,
    SHOWING_WORK_IN_BACKGROUND_PERMISSION_DIALOG,
    REQUESTING_WORK_IN_BACKGROUND_PERMISSION,
    SHOWING_NOTIFICATIONS_PERMISSION_DIALOG,
    REQUESTING_NOTIFICATIONS_PERMISSION,
}
