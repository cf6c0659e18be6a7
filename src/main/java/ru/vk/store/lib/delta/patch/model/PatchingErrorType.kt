/*
 * Names the kinds of error a patching job can report on failure.
 */
package ru.vk.store.lib.delta.patch.model

internal enum class PatchingErrorType {
    STORAGE,
    EXTRACT_SELF_APK,
    APK_CORRUPTED,
    PATCH_CORRUPTED,
    APPLY_PATCH,
    UNKNOWN,
    INPUT_DATA,
    CANCEL
}
