/*
 * Lists the kinds of failure a forced RuStore update can end with.
 */
package ru.vk.store.feature.rustore.update.impl.presentation

internal enum class RuStoreForceUpdateError {
    INVALID_FILE,
    INSTALL_BLOCKED,
    INSTALL,
    UNSUPPORTED_ANDROID,
    STORAGE,
    NETWORK,
    DOWNLOAD,
}
