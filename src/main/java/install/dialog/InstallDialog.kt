/*
 * An immutable record of one install dialog. It holds the dialog's package, status, prompt data,
 * two flags and creation instant.
 */
package install.dialog

import kotlinx.datetime.Instant

data class InstallDialog(
    val id: String,
    val packageName: String,
    val status: DialogStatus,
    val data: InstallPromptState,
    val isRuStore: Boolean,
    val isActual: Boolean,
    val createdAt: Instant,
)
