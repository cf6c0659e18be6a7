/*
 * Four update-button states; declaration order fixes each one's ordinal.
 */
package ru.vk.store.feature.rustore.update.ui

enum class RuStoreUpdateButtonState {
    INSTALL, INSTALLING, UPDATE, CANCEL
}
