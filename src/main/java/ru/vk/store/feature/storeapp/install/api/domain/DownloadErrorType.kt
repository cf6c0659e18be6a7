/*
 * Download failure kinds, each carrying a distinct string code in value that begins with DOWNLOAD_
 * and ends with _ERROR.
 */
package ru.vk.store.feature.storeapp.install.api.domain

/**
 * Все возможные ошибки загрузки
 */
public enum class DownloadErrorType(public val value: String) {
    UNKNOWN("DOWNLOAD_UNKNOWN_ERROR"),
    NETWORK("DOWNLOAD_NETWORK_ERROR"),
    STORAGE("DOWNLOAD_STORAGE_ERROR"),
    /**
     * Codes are written out, not built from the constant name, so word order can differ.
     */
    PREVENTIVE_STORAGE("DOWNLOAD_STORAGE_PREVENTIVE_ERROR"),
    ALREADY_INSTALLED("DOWNLOAD_ALREADY_INSTALLED_ERROR"),
    ROLLOUT_STOPPED("DOWNLOAD_ROLLOUT_STOPPED_ERROR"),
    NO_SUITABLE_INSTALLATION_FILES("DOWNLOAD_NO_SUITABLE_FILES_ERROR"),
    SIGNATURES_MISMATCH("DOWNLOAD_SIGNATURES_MISMATCH_ERROR"),
    ABI_MISMATCH("DOWNLOAD_ABI_MISMATCH_ERROR"),
    SDK_VERSION_INCOMPATIBLE("DOWNLOAD_SDK_VERSION_INCOMPATIBLE_ERROR"),
    CHECKSUM_MISMATCH("DOWNLOAD_CHECKSUM_MISMATCH_ERROR"),
}
