package ru.vk.store.feature.storeapp.install.impl.domain

/**
 * Типы ошибок при применении патча
 */
enum class ApplyingPatchErrorType(val value: String) {
    /**
     * Неизвестная ошибка при применении патча
     */
    UNKNOWN("APPLYING_PATCH_UNKNOWN_ERROR"),

    /**
     * При применении патча не оказалось базового apk
     */
    SOURCE_APK_NOT_AVAILABLE("APPLYING_PATCH_SOURCE_APK_NOT_AVAILABLE"),

    /**
     * При применении патча базовый apk оказался не подходящей версии
     */
    SOURCE_APP_VERSION_CHANGED("APPLYING_PATCH_SOURCE_APP_VERSION_CHANGED"),

    /**
     * При применении патча базовый apk не совпал по хешу
     */
    HASH_MISMATCH("APPLYING_PATCH_HASH_MISMATCH"),

    /**
     * Во время применения патча невозможно получить хеш файла
     */
    HASH_UNAVAILABLE("APPLYING_PATCH_HASH_UNAVAILABLE")
}
