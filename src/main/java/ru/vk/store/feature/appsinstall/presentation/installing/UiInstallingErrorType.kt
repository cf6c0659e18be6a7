/*
 * Maps each install error category onto string resources for an error dialog's title, message,
 * action label and optional cancel label. Entries pass only the values that differ from the
 * constructor defaults, so unnamed parameters fall back to the generic title and OK action.
 */
package ru.vk.store.feature.appsinstall.presentation.installing

import androidx.annotation.StringRes
import ru.vk.store.tv.R

/**
 * textRes has no default, so every entry must supply a message, and a null cancelRes means there
 * is no cancel label.
 */
internal enum class UiInstallingErrorType(
    @StringRes val titleRes: Int = R.string.app_install_error_dialog_title_default,
    @StringRes val textRes: Int,
    @StringRes val actionRes: Int = R.string.app_install_error_dialog_action_ok,
    @StringRes val cancelRes: Int? = null,
) {
    BLOCKED(
        titleRes = R.string.app_install_error_dialog_title_blocked,
        textRes = R.string.app_install_error_dialog_message_blocked,
    ),
    INVALID(
        textRes = R.string.app_install_error_dialog_message_invalid,
    ),
    /**
     * This is the only entry that overrides actionRes and sets a non-null cancelRes.
     */
    CONFLICT(
        titleRes = R.string.app_install_error_dialog_title_conflict,
        textRes = R.string.app_install_error_dialog_message_conflict_reinstall,
        actionRes = R.string.app_install_error_dialog_action,
        cancelRes = R.string.cancellation,
    ),
    STORAGE(
        textRes = R.string.app_install_error_dialog_message_storage,
    ),
    INCOMPATIBLE(
        textRes = R.string.app_install_error_dialog_message_incompatible,
    ),
    /**
     * The semicolon ends the entry list so that members can follow it.
     */
    ;
}
