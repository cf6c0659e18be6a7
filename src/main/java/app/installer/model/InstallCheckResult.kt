/*
 * Install check outcome: applied, or a not-found or failed message.
 */
package app.installer.model

sealed interface InstallCheckResult {
    data object Applied : InstallCheckResult
    data class NotFound(val errorMessage: String) : InstallCheckResult
    data class Failed(val errorMessage: String) : InstallCheckResult
}
