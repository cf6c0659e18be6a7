package ru.vk.store.feature.permissions.start.api.domain

/**
 * Тип выдаваемого в начале запуска разрешения.
 */
public enum class StartPermissionType {
    // Разрешение на послыку уведомлений.
    NOTIFICATION,

    // Разрешение для приложения на идтианные задачи в фоновом режиме
    WORK_IN_BACKGROUND,

    // Разрешение на местоположение
    LOCATION,

    // Использование статистики
    USAGE_STATS,

    // Используется для получения списка установленных приложений
    GET_INSTALLED_APPS,
}
