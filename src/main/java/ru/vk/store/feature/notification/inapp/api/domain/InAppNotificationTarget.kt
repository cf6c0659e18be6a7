package ru.vk.store.feature.notification.inapp.api.domain

/**
 * Target для показа in-app нотификации.
 */
enum class InAppNotificationTarget {
    /**
     * FORCE is the only constant here that does not name a section.
     */
    INTERESTING,

    APPS,

    GAMES,

    KIOSK,

    MINE,

    FORCE,
}
