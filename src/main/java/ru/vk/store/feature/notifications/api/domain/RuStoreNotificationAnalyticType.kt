/*
 * Maps each notification kind to the string values reported to analytics: a notification type name
 * and an optional click action type value.
 */
package ru.vk.store.feature.notifications.api.domain

enum class RuStoreNotificationAnalyticType(
    val notificationType: String,
    val clickActionTypeValue: String?
) {
    /**
     * DEFAULT and ALTCRAFT have a null click action value. Every other entry has a value.
     */
    DEFAULT("local", null),
    ALTCRAFT("altcraft", null),
    UPDATE_SCHEDULED("upd_scheduled", "open"),
    AUTO_UPDATE_SUGGESTION("upd_scheduled_autoupdate_suggest", "open"),
    UPDATE_BY_PUSH("upd_by_server_push", "open"),
    /**
     * This is the only entry whose click action value is not "open".
     */
    PREORDER_PUBLISHED("preorder_published", "preorder_app_open"),
    WRITE_REVIEW("write_review", "open"),
    LOYALTY_BONUS("loyalty_bonus", "open"),
    ABANDONED_CART("abandoned_cart", "open"),
    CONNECT("connect", "open"),
    CONNECT_CONNECTING("connect_connecting", "open"),
    CONNECT_DISCONNECTING("connect_disconnecting", "open"),
    ALTCRAFT_MONO("altcraft_mono", "open"),
    ALTCRAFT_PROMO("altcraft_promo", "open"),
    ALTCRAFT_EVENT("altcraft_event", "open"),
    ALTCRAFT_COMPILATION("altcraft_compilation", "open"),
    ALTCRAFT_INAPP("altcraft_inapp", "open")
}
