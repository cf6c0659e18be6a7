/*
 * Asks cancelAppDownloadUseCase, in a coroutine, to cancel this package's download, passing
 * appContext and a manual termination reason.
 */
package app.details2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun AppDetailsViewModel.cancelDownload() {
    viewModelScope.launch {
        cancelAppDownloadUseCase(
            packageName = packageName,
            screenPoint = appContext,
            params = mapOf("termination_reason" to "manual"),
        )
    }
}
