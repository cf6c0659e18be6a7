package ru.vk.store.feature.install.dialogs.api.domain

/**
 * Сценарий установки приложения
 */
public enum class InstallSuccessAction {

    /**
     * Действие после установки не требуется
     */
    NONE,

    /**
     * Пользователь получит уведомление в виде snackbar
     */
    SHOW_SNACKBAR,

    /**
     * Приложение откроется после установки
     */
    OPEN_APP
}
