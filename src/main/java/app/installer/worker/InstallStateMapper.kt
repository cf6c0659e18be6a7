package app.installer.worker

/**
 * Handed to the install work manager and its state flow, which turn WorkInfo into [InstallState]
 * themselves; it carries no state of its own.
 */
internal class InstallStateMapper
