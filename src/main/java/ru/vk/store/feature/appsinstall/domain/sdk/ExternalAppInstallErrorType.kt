/*
 * Numeric codes for external install errors, running without gaps from 4001 to 4012 in declaration
 * order.
 */
package ru.vk.store.feature.appsinstall.domain.sdk

/**
 * Match on code rather than ordinal, because ordinals start at 0.
 */
internal enum class ExternalAppInstallErrorType(val code: Int) {
    ERROR_UNKNOWN(4001),
    ERROR_DOWNLOAD(4002),
    ERROR_BLOCKED(4003),
    ERROR_INVALID_APK(4004),
    ERROR_CONFLICT(4005),
    ERROR_STORAGE(4006),
    ERROR_INCOMPATIBLE(4007),
    ERROR_APP_NOT_OWNED(4008),
    ERROR_INTERNAL_ERROR(4009),
    ERROR_ABORTED(4010),
    ERROR_APK_NOT_FOUND(4011),
    ERROR_EXTERNAL_SOURCE_DENIED(4012),
}
