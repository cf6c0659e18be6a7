/*
 * Enumerates the four states an installed app can be reported in.
 */
package ru.vk.store.feature.installedapp.api.domain

enum class InstalledAppStatus {
    Active,
    Disabled,
    Archived,
    Suspended,
}
