/*
 * Update check result: either no update, or a forced update carrying its versionCode.
 */
package update

sealed class UpdateAvailability {
    object NoUpdate : UpdateAvailability()
    data class ForceUpdate(val versionCode: Long) : UpdateAvailability()
}
