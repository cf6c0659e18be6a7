/*
 * Lists the button kinds a forced-update error can offer.
 */
package ru.vk.store.feature.rustore.update.impl.presentation

internal enum class RuStoreForceUpdateErrorButton {
    RETRY,
    SUPPORT,
    FREE_SPACE,
}
