/*
 * Decides whether the TV start recommendation should be shown, exposed as a Boolean through map().
 * When remote config disables the feature, it updates the stored status with StatusClearLambda and
 * returns false. Otherwise it loads the remote apps, local apps and show rules. It returns false
 * unless some remote app is paused or verifying. It then shows when the show rules allow, or
 * updates the status with StatusClearLambda and shows when reshow is enabled and unknown apps
 * appear. Any failure other than cancellation is logged and yields false.
 */
package bririlin

import app.download3.DownloadStatus
import app.mapping.ResultMapper
import errorlogging.logNonFatal
import errors.ErrorReporter
import kotlinx.coroutines.flow.first
import storeapp.status.domain.GetStatusedAppFlowUseCase
import recommendation.start.data.LocalAppsRepository
import recommendation.start.data.RemoteAppsRepository
import recommendation.start.data.ShowRulesRepository
import recommendation.start.data.StatusClearLambda
import recommendation.start.data.StatusRepository
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal class BririLinInteractor(
    private val appsRemoteRepository: RemoteAppsRepository,
    private val appsLocalRepository: LocalAppsRepository,
    private val showRulesRepository: ShowRulesRepository,
    private val statusRepository: StatusRepository,
    private val getStatusedAppFlowUseCase: GetStatusedAppFlowUseCase,
    private val remoteConfig: StoreAppRecommendationStartTvRemoteConfig,
    private val nonFatalErrorSender: ErrorReporter,
) : ResultMapper<Boolean> {

    override suspend fun map(): Boolean {
        try {
            if (!remoteConfig.isEnabled()) {
                statusRepository.store.updateData(StatusClearLambda()::invoke)
                return false
            }

            // Both lists are fetched before any decision, so a failing repository ends in the
            // catch below with false.
            val remoteApps = appsRemoteRepository.get()
            val localApps = appsLocalRepository.get()

            val showRules = showRulesRepository.get()

            // Example: remote apps [a, b] and local apps [a] give true, because b is unknown; this
            // only counts when reshowOnNewApps is set.
            val shouldReshow = showRules.reshowOnNewApps && containsUnknownApps(
                appsList = remoteApps,
                appsInStatus = localApps,
            )
            if (!hasActiveInstall(remoteApps)) return false
            return if (checkShowRules(showRules)) {
                true
            } else {
                // Reached when the show rules deny, for instance after acceptance or once the
                // limit is hit; new apps can still force a show.
                if (shouldReshow) {
                    statusRepository.store.updateData(StatusClearLambda()::invoke)
                    true
                } else {
                    false
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged and turned
            // into false.
            throw e
        } catch (throwable: Throwable) {
            logNonFatal(throwable)
            return false
        }
    }

    private fun containsUnknownApps(
        appsList: List<RecommendationApp>,
        appsInStatus: List<RecommendationApp>
    ): Boolean {
        // A set makes each lookup constant time; an empty appsList always yields false.
        val inStatusAppSet = appsInStatus.map { it.packageName }.toSet()
        return appsList.any { it.packageName !in inStatusAppSet }
    }

    private suspend fun hasActiveInstall(remoteApps: List<RecommendationApp>): Boolean {
        val packageNames = remoteApps.map { it.packageName }
        // first() takes only the current emission rather than keeping the flow observed.
        val statuses = getStatusedAppFlowUseCase.observe(packageNames).first()
        return statuses.values.any { card ->
            card.status is DownloadStatus.Paused ||
                    card.status is DownloadStatus.Verifying
        }
    }

    // True when not yet accepted, the interval since the last show has passed and the show limit is not reached
    private suspend fun checkShowRules(showRules: BririLinShowRules): Boolean {
        val status = statusRepository.get()
        if (status.accepted) return false
        val inInterval =
            Clock.System.now().toEpochMilliseconds() < status.lastShownAt.toEpochMilliseconds() + showRules.interval.inWholeMilliseconds
        // With maxShowCount 3, a showCount of 3 already blocks, because the check is >=.
        return !(inInterval || status.showCount >= showRules.maxShowCount)
    }
}
