/*
 * Produces a flow of the store app's own update status by combining the update state provider with
 * the installed apps list. Any emission from either source re-runs the mapping. Active download
 * and install states map directly to a status. All other states compare the store package's
 * installed version code with the id given to observeById, which acts as a target version code.
 * The mapping runs on the IO dispatcher, and repeated equal statuses are dropped.
 */
package rustore.status.impl

import app.flow.source.ItemFlowSource
import app.install.paths.InstalledAppsSource
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import rustore.status.model.RuStoreUpdateStatus
import update.StateProvider
import update.UpdateState

internal class GetRuStoreStatusFlowUseCaseImpl(
    private val provider: InstalledAppsSource,
    private val statusSource: StateProvider,
    private val dispatchers: CoroutineDispatchers,
    ruStoreInfoProvider: RuStoreInfoProvider,
) : ItemFlowSource {

    /**
     * The package name is read once at construction and reused for every lookup.
     */
    private val ruStoreId: String = ruStoreInfoProvider.ruStorePackageName()

    override fun observeById(id: Long): Flow<RuStoreUpdateStatus> {
        val downloadStatusFlow = statusSource.stateFlow
        val installedAppsFlow = provider.get()
        return downloadStatusFlow
            .combine(installedAppsFlow) { downloadStatus, installedApps ->
                val ruStoreInfo = installedApps.find { it.packageName == ruStoreId }
                // The installed list matters only in the else branch, but it is searched on every
                // emission.
                when (downloadStatus) {
                    is UpdateState.PrepareDownloading -> {
                        RuStoreUpdateStatus.Idle
                    }

                    is UpdateState.Downloading -> {
                        // Progress is a 0 to 1 fraction; for example, 50 loaded of 200 gives 0.25.
                        RuStoreUpdateStatus.Downloading(
                            loaded = downloadStatus.loaded,
                            size = downloadStatus.size,
                            progress = downloadStatus.loaded.toFloat() / downloadStatus.size,
                        )
                    }

                    is UpdateState.Installing,
                    is UpdateState.WaitConfirmation,
                    is UpdateState.ConfirmationShown,
                    is UpdateState.InstallError,
                        -> {
                        // An install error is still reported as Installing, not as Idle.
                        RuStoreUpdateStatus.Installing
                    }

                    is UpdateState.DownloadError -> {
                        // A failed download goes back to Idle, the same as the preparing state.
                        RuStoreUpdateStatus.Idle
                    }

                    is UpdateState.DownloadCompleted -> {
                        RuStoreUpdateStatus.Downloaded
                    }

                    else -> {
                        // An installed version older than the requested one means an update is available
                        if ((ruStoreInfo?.versionCode ?: Long.MAX_VALUE) < id) {
                            // For example, installed code 10 with id 12 gives UpdateAvailable.
                            RuStoreUpdateStatus.UpdateAvailable
                        } else {
                            // If the package is missing, Long.MAX_VALUE is used, so the comparison
                            // fails and NoUpdate results.
                            RuStoreUpdateStatus.NoUpdate
                        }
                    }
                }
            }
            .flowOn(dispatchers.io)
            .distinctUntilChanged()
    }
}
