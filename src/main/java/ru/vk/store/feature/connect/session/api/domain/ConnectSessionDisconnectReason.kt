/*
 * Lists the reasons a connect session can end, and gives each one a string for analytics.
 */
package ru.vk.store.feature.connect.session.api.domain

/**
 * Each analyticType here is the constant's name in lower case, for example MANUAL_NOTIFICATION
 * maps to "manual_notification".
 */
enum class ConnectSessionDisconnectReason(
    val analyticType: String,
) {
    INIT("init"),

    /** Ручное отключение */
    MANUAL("manual"),

    /** Ручное отключение через системное уведомление */
    MANUAL_NOTIFICATION("manual_notification"),

    TIMEOUT("timeout"),

    SYSTEM("system"),

    SYSTEM_UNKNOWN("system_unknown"),

    /** Разлогин */
    LOGOUT("logout"),

    RECOVERY_ERROR("recovery_error"),

    ERROR("error"),

    UNKNOWN("unknown"),
}
