package ru.vk.store.feature.notifications.api.domain

/**
 * Типы уведомлений RuStore.
 */
enum class RuStoreNotificationType {
    /**
     * Declaration order sets each entry's ordinal, so reordering changes ordinals and the order of
     * values().
     */
    VK_PNS,

    /**
     * Доступные обновления приложений.
     */
    APPS_UPDATES,

    /**
     * Приложение полностью загружено.
     */
    APP_READY_TO_INSTALL,

    PAYMENTS,

    /**
     * Уведомления о комментариях к приложениям.
     */
    APP_COMMENTS,

    /**
     * Нет канала/канал нам не известен.
     */
    UNKNOWN,

    /**
     * Уведомление в процессе загрузки.
     */
    APP_DOWNLOADING,

    /**
     * Предзаказ открыт.
     */
    PREORDER_PUBLISHED,

    LOYALTY_BONUS,

    /**
     * Активность в RuStore Connect.
     */
    CONNECT,

    /**
     * Промо-рассылки.
     */
    MARKETING,

    APP_INSTALLATION_COMPLETE,

    ABANDONED_CART,
    ;

    /** The type as analytics names it. */
    val notificationType: String get() = name
}
