/*
 * Records whether an interrupted download belonged to a first-time install.
 */
package app.install.dialogs

internal data class DownloadInterruptedEvent(
    val firstInstall: Boolean,
)
