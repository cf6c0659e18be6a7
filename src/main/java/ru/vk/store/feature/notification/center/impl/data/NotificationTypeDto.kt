/*
 * Lists the notification kinds with the string name the server uses for each; most names match
 * their constant exactly.
 */
package ru.vk.store.feature.notification.center.impl.data

enum class NotificationTypeDto(val serverName: String) {
    FEEDBACK_DEV_RESPONSE("FEEDBACK_DEV_RESPONSE"),
    FEEDBACK_STATUS_UPDATE("FEEDBACK_STATUS_UPDATE"),
    REVIEW_REQUEST("REVIEW_REQUEST"),
    PROMO("PROMO"),
    IN_APP("IN_APP"),
    EVENT("EVENT"),
    MONO_FEATURING("MONO_FEATURING"),
    FEATURING("FEATURING"),
    /**
     * Unlike the other constants, this server name differs from the constant's own name.
     */
    LOYALTY_BONUS("LOYALTY_BONUS_BALANCE_UPDATE"),
}
