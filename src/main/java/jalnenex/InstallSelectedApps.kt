/*
 * Runs as a suspend function on a coroutine scope: it installs the apps whose package names are
 * checked in the given content state, in list order, through the view model's install delegate,
 * then navigates by the returned state. A refused install request leads to the unknown-sources
 * screen, and a started install clears all back stacks. Failures other than cancellation are
 * logged, not rethrown.
 */
package jalnenex

import app.install.error.ApkSource
import app.install5.InstallRequest
import app.install5.InstallState
import app.navigation.NavigationController
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination

/**
 * Installs selected apps.
 */
class InstallSelectedApps(
    private val model: JalneNexViewModel,
    private val content: JalneNexState.Content,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: Result<Unit> = try {
            val selectedApps = content.apps.filter { app ->
                app.packageName in content.checkedPackages
            }

            // Each request's analytics params carry its position in the filtered list, so the
            // third selected app reports position 3.
            val installState = model.installActionDelegate.installAll(
                requests = selectedApps.mapIndexed { index, app ->
                    val params = model.jalneNexAnalytics.createPositionParams(
                        index, content.title
                    )

                    InstallRequest(
                        storeApp = app,
                        screenPoint = model.analytics,
                        extraAnalyticsParams = params,
                        priority = ApkSource.InstallAppMode,
                    )
                },
            )

            when (installState) {
                InstallState.InstallRequestsNotAllowed -> {
                    model.router.navigator.navigate(UnknownSourcesDestination)
                }

                InstallState.Started -> {
                    val navigator = model.router.navigator
                    navigator.dispatch(NavigationController.NavigationCommand.ClearAllBackStacks)
                }
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let { AppLogger.e(it) }
    }
}
