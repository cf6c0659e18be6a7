package install.dialog

import kotlinx.datetime.Instant as Timestamp

/**
 * All fields are val, so any change produces a new copy.
 */
data class InstallDialog(
    val id: String,
    val packageName: String,
    val status: DialogStatus,
    val data: InstallPromptState,
    val isRuStore: Boolean,
    val isActual: Boolean,
    val createdAt: Timestamp,
)
