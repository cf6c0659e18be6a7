/*
 * Enumerates four distinct reasons that a logout can carry.
 */
package ru.vk.store.feature.auth.logout.api.domain

public enum class LogoutReason {
    MANUAL_PROFILE,
    UNAUTHORIZE,
    LOGIN_FAILED,
    RETRY_LOGOUT,
}
