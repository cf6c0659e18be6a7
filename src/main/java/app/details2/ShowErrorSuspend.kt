/*
 * Sends an UnknownError event through the view model's event channel when invoked.
 */
package app.details2

import kotlinx.coroutines.CoroutineScope

class ShowErrorSuspend(
    private val viewModel: AppDetailsViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(AppDownloadEvent.UnknownError)
    }
}
