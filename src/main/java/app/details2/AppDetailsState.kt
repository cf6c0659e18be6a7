/*
 * Details screen state: loading, loaded with app details plus download status, or failed with its
 * throwable.
 */
package app.details2

import app.details.model.AppDetails
import app.download3.StatusedApp

sealed class AppDetailsState {
    data object Progress : AppDetailsState()

    data class Content(
        val appDetails: AppDetails,
        val statusedApp: StatusedApp
    ) : AppDetailsState()

    data class Error(
        val throwable: Throwable
    ) : AppDetailsState()
}
