/*
 * Turns the checked apps of a Content state into install requests and hands them to the view
 * model's install delegate in one batch, then navigates by the outcome; failures other than
 * cancellation are reported through AppLogger.report.
 */
package app.bririlin

import app.install.error.ApkSource
import app.install5.InstallRequest
import app.install5.InstallState
import kotlinx.coroutines.CancellationException
import logging.AppLogger
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination

/**
 * Continuation use case for installing selected apps
 */
internal class InstallSelectedAppsContinuation(
    private val sourceViewModel: FirstRecommendationViewModel,
    private val content: FirstRecommendationState.Content,
) {
    suspend fun run() {
        val result =
            try {
                val installActionDelegate = sourceViewModel.installActionDelegate
                // Indexes are counted after filtering, so position params number only checked
                // apps: the third checked app gets index 2 and is reported as position 3.
                val requests =
                    content.apps.filter { it.checked }.mapIndexed { index, app ->
                        InstallRequest(
                            app.storeApp,
                            sourceViewModel.appsListProvider,
                            sourceViewModel.analytics.buildPositionParams(index),
                            ApkSource.BririLin,
                        )
                    }
                when (installActionDelegate.installAll(requests)) {
                    // When install requests are not allowed, the unknown-sources screen opens and
                    // acceptance is not recorded.
                    InstallState.InstallRequestsNotAllowed ->
                        sourceViewModel.router.navigator.navigate(UnknownSourcesDestination)

                    InstallState.Started -> {
                        // Acceptance is recorded before leaving the screen.
                        sourceViewModel.setBririLinAcceptedUseCase()
                        sourceViewModel.router.navigator.navigateUp()
                    }
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        result.exceptionOrNull()?.let { AppLogger.report(it) }
    }
}
