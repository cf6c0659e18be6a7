/*
 * Names three dialog pages: main, cancel and auto-install.
 */
package ru.vk.store.feature.preorder.impl.presentation

internal enum class PreorderActionDialogPage {
    MAIN,
    CANCEL,
    AUTO_INSTALL,
}
