/*
 * Watches install task states together with installed apps and enqueues one post-success clearing
 * request per package whose task succeeded. combine re-runs filterSuccess whenever either flow
 * emits. onEach then enqueues InstallRequest.PerformClearing for packages not yet handled and
 * records each one in clearedPackages. Both steps share that set. Any exception is reported, after
 * which the collection ends and this scope observes no further changes.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import errors.ErrorReporter
import app.install.error.InstallState
import app.install.data.InstallRequestQueue
import app.install.error.InstallStateProvider
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime

@Suppress("UnusedDeclaration")
internal class ObserveInstallSuccessTasksUseCase(
    private val installStateRepository: InstallStateProvider,
    private val installedAppRepository: InstalledAppsSource,
    private val installRequestRepository: InstallRequestQueue,
    private val nonFatalErrorSender: ErrorReporter,
) {

    operator fun invoke(scope: CoroutineScope) {
        // Remembers which packages have been cleared, so repeated emissions do not enqueue
        // duplicates. The set belongs to one invoke call, so calling invoke twice can clear a
        // package twice.
        val clearedPackages = mutableSetOf<String>()
        combine(
            installStateRepository.get(),
            installedAppRepository.get())
        { installTasks, installed -> installTasks.filterSuccess(installed.associateBy { it.packageName }, clearedPackages) }
            .onEach { successTasks ->
                successTasks
                    .filterNot { packageName -> packageName in clearedPackages }
                    .forEach { packageName ->
                        installRequestRepository.enqueue(
                            InstallRequest.PerformClearing(
                                packageName = packageName,
                                afterSuccess = true))
                        clearedPackages.add(packageName)
                    }
            }
            .catch { throwable -> nonFatalErrorSender.report(throwable) }
            .launchIn(scope)
    }

    private companion object {

        @OptIn(ExperimentalTime::class)
        fun Map<String, InstallState>.filterSuccess(
            installedApps: Map<String, InstalledApp>,
            clearedTaskIds: MutableSet<String>,
        ): Set<String> {
            val installTaskIds = keys
            // Drops packages whose task is gone. A later task for the same package that succeeds
            // is then cleared again instead of being skipped.
            clearedTaskIds.retainAll(installTaskIds)
            return this
                .filter { (packageName, state) ->
                    state is InstallState.Success && run {
                        val installedApp = installedApps[packageName]

                        // Not installed yet or an older version: only tasks older than five minutes count
                        if (installedApp == null || installedApp.versionCode < state.versionCode) {
                            // For example, a task created 400 seconds ago gives 400 > 300 and
                            // qualifies. At 200 seconds it is skipped until a later emission after
                            // the 300-second mark. The check only re-runs when one of the combined
                            // flows emits.
                            val now = Clock.System.now().epochSeconds
                            (now - state.createDate.epochSeconds) > 5.minutes.inWholeSeconds
                        } else {
                            // An installed version at or above the task's versionCode qualifies at
                            // once, with no waiting.
                            true
                        }
                    }
                }
                .keys
        }
    }
}
