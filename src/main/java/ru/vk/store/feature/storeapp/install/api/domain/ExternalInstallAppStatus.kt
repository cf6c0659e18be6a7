/*
 * Install statuses, each with a distinct integer code from 0 for UNKNOWN through 5 for PENDING.
 */
package ru.vk.store.feature.storeapp.install.api.domain

public enum class ExternalInstallAppStatus(
    public val code: Int,
) {
    UNKNOWN(code = 0),
    DOWNLOADED(code = 1),
    DOWNLOADING(code = 2),
    FAILED(code = 3),
    INSTALLING(code = 4),
    PENDING(code = 5),
}
