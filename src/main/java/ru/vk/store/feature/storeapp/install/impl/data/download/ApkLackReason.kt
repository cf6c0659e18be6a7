package ru.vk.store.feature.storeapp.install.impl.data.download

/**
 * Причина недоступности скачивания конкретного apk сервис.
 */
internal enum class ApkLackReason {

    /**
     * Требуемая активная версия приложения не найдена.
     */
    APPLICATION_ACTIVE_VERSION_NOT_FOUND,

    /**
     * Требуемая версия приложения не найдена.
     */
    APPLICATION_VERSION_NOT_FOUND,

    /**
     * Несовпадение подписи приложения.
     */
    SIGNATURES_MISMATCH,
}
