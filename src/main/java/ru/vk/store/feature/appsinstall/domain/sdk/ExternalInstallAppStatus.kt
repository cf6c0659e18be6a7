/*
 * Install progress states, each with a fixed integer code from 0 to 5.
 */
package ru.vk.store.feature.appsinstall.domain.sdk

internal enum class ExternalInstallAppStatus(val code: Int) {
    UNKNOWN(0),
    DOWNLOADED(1),
    DOWNLOADING(2),
    FAILED(3),
    INSTALLING(4),
    PENDING(5),
}
