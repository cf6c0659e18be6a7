/*
 * Sends CancelPurchasedAppDownload into eventChannel from a coroutine, for a collector of events
 * to receive.
 */
package app.details2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun AppDetailsViewModel.emitDownloadClick() {
    viewModelScope.launch {
        eventChannel.send(AppDownloadEvent.CancelPurchasedAppDownload)
    }
}
