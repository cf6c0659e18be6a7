/*
 * Lists two error event kinds, DOWNLOAD and ALREADY_INSTALLED.
 */
package ru.vk.store.feature.install.dialogs.impl.presentation

enum class ErrorEventType {
    DOWNLOAD,
    ALREADY_INSTALLED,
}
