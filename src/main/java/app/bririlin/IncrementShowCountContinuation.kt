/*
 * Calls the view model's show-count increment use case once and logs any failure with
 * AppLogger.logThrowable, so a failure does not escape while cancellation is rethrown to stop the
 * coroutine.
 */
package app.bririlin

import kotlinx.coroutines.CancellationException
import logging.AppLogger

/**
 * Continuation use case for incrementing show count
 */
internal class IncrementShowCountContinuation(
    private val viewModel: FirstRecommendationViewModel,
) {
    suspend fun run() {
        val result =
            try {
                viewModel.incrementBririLinShowCountUseCase()
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        result.exceptionOrNull()?.let { AppLogger.logThrowable(it) }
    }
}
