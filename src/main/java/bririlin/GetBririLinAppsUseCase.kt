/*
 * Fetches the recommendation list from the remote repository, saves it to the local repository,
 * then reads one snapshot of download statuses for every listed package. Only apps whose download
 * is paused or verifying are kept, each paired with the store app from its status and its server
 * checked flag, in server order; apps with no status entry are dropped.
 */
package bririlin

import app.download3.DownloadStatus
import kotlinx.coroutines.flow.first
import storeapp.status.domain.GetStatusedAppFlowUseCase
import recommendation.start.data.LocalAppsRepository
import recommendation.start.data.RemoteAppsRepository

internal class GetBririLinAppsUseCase(
    private val appsRemoteRepository: RemoteAppsRepository,
    private val appsLocalRepository: LocalAppsRepository,
    private val getStatusedAppFlowUseCase: GetStatusedAppFlowUseCase,
) {
    suspend operator fun invoke(): List<RecommendedStoreApp> {
        val apps = appsRemoteRepository.get()
        appsLocalRepository.set(apps) // сохраняем локально все приложения с сервера

        val packages = apps.map { it.packageName }

        val statusedApps = getStatusedAppFlowUseCase(packages).first()
        return apps.mapNotNull { app ->
            statusedApps[app.packageName]
                ?.takeIf { statusedApp ->
                    statusedApp.status is DownloadStatus.Paused ||
                        statusedApp.status is DownloadStatus.Verifying
                }
                ?.let { statusedApp ->
                    RecommendedStoreApp(
                        statusedApp.storeApp,
                        app.checked,
                    )
                }
        }
    }
}
