/*
 * Pairs an app name with the kind of installation error to report.
 */
package app.install.dialogs

import ru.vk.store.feature.install.dialogs.impl.presentation.ErrorEventType

internal data class ErrorEvent(
    val appName: String,
    val type: ErrorEventType,
)
