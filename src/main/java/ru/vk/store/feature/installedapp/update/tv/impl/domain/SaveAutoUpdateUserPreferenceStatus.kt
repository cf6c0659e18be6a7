/*
 * Outcome of saving a preference: success, or external-sources permission missing.
 */
package ru.vk.store.feature.installedapp.update.tv.impl.domain

enum class SaveAutoUpdateUserPreferenceStatus {
    SUCCESS,
    NO_EXTERNAL_SOURCES_PERMISSION,
}
