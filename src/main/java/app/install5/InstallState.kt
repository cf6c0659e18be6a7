/*
 * Closed set of results an install request can return: started or not allowed.
 */
package app.install5

sealed interface InstallState {
    data object Started : InstallState

    data object InstallRequestsNotAllowed : InstallState
}
