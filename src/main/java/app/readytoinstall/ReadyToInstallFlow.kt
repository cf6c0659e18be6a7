/*
 * Turns a flow of install-state maps keyed by package name into a flow of lists of apps ready to
 * install. Collecting it collects the source, and each map becomes one list sent downstream. A
 * package is included when its state is waiting for confirmation, or when its download completed
 * without rapidFlow set; every other state is dropped.
 */
package app.readytoinstall

import app.install.error.ApkSource
import app.install.error.InstallState
import app.install.error.VersionCodeExtractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.install.notice.impl.domain.ReadyToInstallStatus

class ReadyToInstallFlow(
    val source: Flow<Map<String, InstallState>>,
    val useCase: GetReadyToInstallAppsFlowUseCase
) : Flow<List<ReadyToInstallApp>> {
    override suspend fun collect(collector: FlowCollector<List<ReadyToInstallApp>>) {
        source.collect(Collector<Any?>(collector, useCase))
    }

    /**
     * Collector for upstream flow
     * @property collector Downstream collector for emitting of filtered values
     */
    class Collector<T>(val collector: FlowCollector<List<ReadyToInstallApp>>, useCase: GetReadyToInstallAppsFlowUseCase) :
        FlowCollector<Map<String, InstallState>> {
        override suspend fun emit(value: Map<String, InstallState>) {
            // A list is emitted even when nothing qualifies, so a map holding only other states
            // yields an empty list. Entries keep the map's iteration order.
            collector.emit(
                value.mapNotNull { (key, state) ->
                    when (state) {
                        is InstallState.WaitConfirmation -> {
                            // Priority is true when the state's extracted value is at least
                            // InstallAppMode's. For example, 3 against 2 gives true, and 2 against
                            // 2 also gives true.
                            ReadyToInstallApp(
                                packageName = key,
                                status = ReadyToInstallStatus.WAIT_CONFIRMATION,
                                priority = VersionCodeExtractor.extract(state.priority) >= VersionCodeExtractor.extract(
                                    ApkSource.InstallAppMode
                                )
                            )
                        }

                        is InstallState.DownloadCompleted -> {
                            // A completed download with rapidFlow set is left out entirely rather
                            // than reported with another status.
                            if (!state.rapidFlow) {
                                ReadyToInstallApp(
                                    packageName = key,
                                    status = ReadyToInstallStatus.DOWNLOAD_COMPLETED,
                                    priority = VersionCodeExtractor.extract(state.priority) >= VersionCodeExtractor.extract(
                                        ApkSource.InstallAppMode
                                    )
                                )
                            } else {
                                null
                            }
                        }

                        else -> null
                    }
                }
            )
        }
    }
}
