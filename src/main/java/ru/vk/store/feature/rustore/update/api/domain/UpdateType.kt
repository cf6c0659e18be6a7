/*
 * Enumerates five update kinds; the enum has no behaviour of its own.
 */
package ru.vk.store.feature.rustore.update.api.domain

enum class UpdateType {
    PREINSTALL_AUTO,
    IAS_AUTO,
    ANDROID_12_AUTO,
    IN_APP_MANUAL,
    FORCE_MANUAL
}
