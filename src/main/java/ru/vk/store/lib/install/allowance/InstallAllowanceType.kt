package ru.vk.store.lib.install.allowance

/**
 * Разрешенный тип установки.
 */
public enum class InstallAllowanceType {

    /**
     * Тихая установка через IAS (installer as a service).
     */
    IAS_SILENT,

    /**
     * Совершение операции без подтверждения пользователем.
     *
     * Например, Device Owner имеет такие права на установку у себя без участия пользователя.
     */
    PRIVILEGED_SILENT,

    /**
     * Установка разрешена. Потребуется участие пользователя для получения соответствующих разрешений.
     */
    USER_REQUEST,
}
