package app.installer.model

/**
 * What an installer reports for a package: a final result or a step of its install session.
 */
sealed interface InstallOutcome
