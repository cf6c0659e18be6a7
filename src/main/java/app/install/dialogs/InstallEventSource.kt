package app.install.dialogs

/** Handed to each new install dialogs view model, which keeps it and reads nothing of it. */
internal class InstallEventSource
