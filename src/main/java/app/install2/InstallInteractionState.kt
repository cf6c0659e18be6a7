package app.install2

import install.dialog.InstallDialog
import install.dialog.InstallEvent
import install.dialog.NotifiedPackages

/**
 * Dialog-related install state.
 */
data class InstallInteractionState(
    val dialogs: Map<String, InstallDialog> = emptyMap(),
    val pendingNotifications: List<InstallEvent> = emptyList(),
    val notifiedPackages: NotifiedPackages = NotifiedPackages(emptySet(), emptySet(), emptySet())
)
