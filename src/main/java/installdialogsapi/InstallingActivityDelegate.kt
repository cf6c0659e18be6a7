package installdialogsapi

import androidx.compose.runtime.Composable

/**
 * The install flow's part of the host activity: started from the activity's onCreate, and shows
 * the install errors in the activity's content.
 */
interface InstallingActivityDelegate {

    fun onCreate()

    @Composable
    fun ObserveInstallingErrorEvents()
}
