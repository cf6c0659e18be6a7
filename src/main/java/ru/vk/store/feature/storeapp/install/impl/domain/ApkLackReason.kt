package ru.vk.store.feature.storeapp.install.impl.domain

/**
 * Причины отсутствия подходящего APK для приложения
 */
enum class ApkLackReason {
    /**
     * Не найдена активная версия приложения
     */
    APPLICATION_ACTIVE_VERSION_NOT_FOUND,

    /**
     * Не найдена указанная версия приложения
     */
    APPLICATION_VERSION_NOT_FOUND,

    /**
     *   Сертификаты приложения не совпали
     */
    SIGNATURES_MISMATCH,

    /**
     *   ABI не совпали
     */
    ABI_MISMATCH,

    /**
     *   Версия SDK несовместима
     */
    SDK_VERSION_INCOMPATIBLE
}
