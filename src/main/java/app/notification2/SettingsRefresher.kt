/*
 * Declares a suspending call that refreshes settings, returning nothing to the caller.
 */
package app.notification2

interface SettingsRefresher {
    suspend fun refresh()
}
