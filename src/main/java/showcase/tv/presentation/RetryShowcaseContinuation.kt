/*
 * Restarts the showcase: it sets the state to Loading, clears the pagination interactor's cache
 * and loading state, then loads the first page again. Cancellation is rethrown so the coroutine
 * stops normally, and any other failure sets Error.
 */
package showcase.tv.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class RetryShowcaseContinuation(
    private val viewModel: ShowcaseViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val _state = viewModel.state
        // The compareAndSet loop retries until the write lands on an unchanged value, so updates
        // made between the read and the write are not lost.
        while (true) {
            val value = _state.value
            if (_state.compareAndSet(value, value.copy(ShowcaseState.Loading))) break
        }
        try {
            viewModel.paginationInteractor.cacheState.value = null
            viewModel.paginationInteractor.loadingState.value = null
            viewModel.paginationInteractor.loadFirstPage()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any failure other than cancellation switches the screen to the error state
            while (true) {
                val value = _state.value
                if (_state.compareAndSet(value, value.copy(ShowcaseState.Error))) break
            }
        }
    }
}
