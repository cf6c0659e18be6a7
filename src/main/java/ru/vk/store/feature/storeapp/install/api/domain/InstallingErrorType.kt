/*
 * Install failure kinds with no attached codes; three DEVELOPER_VERIFICATION_ values split that
 * check into unknown, network and blocked outcomes.
 */
package ru.vk.store.feature.storeapp.install.api.domain

public enum class InstallingErrorType {
    DOWNLOAD,
    STORAGE,
    BLOCKED,
    ABORTED,
    INVALID,
    CONFLICT,
    INCOMPATIBLE,
    UNKNOWN,
    DEVELOPER_VERIFICATION_UNKNOWN,
    DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE,
    DEVELOPER_VERIFICATION_BLOCKED,
}
