/*
 * Exposes the per-package uninstall status as a flow over UninstallingAppsDataSource and records
 * status changes into it.
 */
package uninstall.data

import app.uninstall.UninstallFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onSubscription
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus

internal class UninstallingRepositoryImpl(
    private val dataSource: UninstallingAppsDataSource
) : UninstallFlow {
    override suspend fun uninstall(packageName: String, status: UninstallStatus) {
        dataSource.setStatus(packageName, status)
        // Any status other than Progress is emitted and then its entry is removed, so after the
        // call only in-progress packages stay in the map; the set and the clear each take the lock
        // separately.
        if (status != UninstallStatus.Progress) {
            dataSource.clearStatus(packageName)
        }
    }

    override val statusFlow: Flow<Map<String, UninstallStatus>> get() {
        return dataSource.uninstallingAppsFlow
            .onSubscription {
                if (dataSource.uninstallingAppsFlow.replayCache.isEmpty()) {
                    dataSource.uninstallingAppsFlow.emit(
                        emptyMap()
                    )
                }
            }
    }
}
