/*
 * Enumerates four reasons an update can be marked incompatible.
 */
package ru.vk.store.feature.installedapp.update.api.domain

enum class IncompatibleReason {
    INSTALL_INCOMPATIBLE,
    NO_SUITABLE_FILES,
    ABI_MISMATCH,
    SDK_VERSION_INCOMPATIBLE,
}
