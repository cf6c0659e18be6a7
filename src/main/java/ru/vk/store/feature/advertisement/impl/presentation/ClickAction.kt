/*
 * Six kinds of click action, with UNKNOWN kept as a separate value beside click, download, cancel,
 * install and open.
 */
package ru.vk.store.feature.advertisement.impl.presentation

enum class ClickAction {
    CLICK,
    DOWNLOAD,
    CANCEL,
    INSTALL,
    OPEN,
    UNKNOWN,
}
