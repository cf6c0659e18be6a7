/*
 * Forwards a failure from the store app flow to the view model's handleError.
 */
package app.details2

import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.api.domain.StoreApp

class ShowDetailedAppErrorSuspend(
    private val viewModel: AppDetailsViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<StoreApp>, error: Throwable) {
        viewModel.handleError(error)
    }
}
