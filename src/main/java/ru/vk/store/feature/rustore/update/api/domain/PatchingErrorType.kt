/*
 * Enumerates the failure categories a patching run can report, including cancellation.
 */
package ru.vk.store.feature.rustore.update.api.domain

//Patching errors

enum class PatchingErrorType {
    STORAGE,
    EXTRACT_SELF_APK,
    APK_CORRUPTED,
    PATCH_CORRUPTED,
    APPLY_PATCH,
    UNKNOWN,
    INPUT_DATA,
    CANCEL
}
