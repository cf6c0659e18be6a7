/*
 * Enumerates two ready-to-install statuses; their declaration order fixes their ordinals, 0 and 1.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.domain

enum class ReadyToInstallStatus {
    WAIT_CONFIRMATION,
    DOWNLOAD_COMPLETED,
}
