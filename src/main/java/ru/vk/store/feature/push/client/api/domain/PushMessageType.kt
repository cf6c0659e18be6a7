package ru.vk.store.feature.push.client.api.domain

/**
 * Тип push-сообщения.
 *
 * @property serverName Имя типа пуш-уведомления, по которому происходит сопоставление
 *     с [PushMessageType] на сервере.
 */
enum class PushMessageType(val serverName: String) {
    PAYMENT_STATUS_UPDATE("PAYMENT_STATUS_UPDATE"),

    FEEDBACK_STATUS_UPDATE("FEEDBACK_STATUS_UPDATE"),
    FEEDBACK_DEV_RESPONSE("FEEDBACK_DEV_RESPONSE"),
    FEEDBACK_REVIEW_REQUEST("FEEDBACK_REVIEW_REQUEST"),

    /**
     * The server name differs from the constant here and at LOYALTY_BONUS; matching uses
     * serverName, so constants can be renamed without breaking it.
     */
    APPS_UPDATE("APPS_UPDATE_V2"),
    PREORDER_PUBLISHED("PREORDER_PUBLISHED"),
    PROMO("PROMO"),
    IN_APP("IN_APP"),
    EVENT("EVENT"),
    MONO_FEATURING("MONO_FEATURING"),
    FEATURING("FEATURING"),
    LOYALTY_BONUS("LOYALTY_BONUS_BALANCE_UPDATE"),
    ABANDONED_CART("ABANDONED_CART")
}
