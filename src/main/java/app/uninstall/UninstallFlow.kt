/*
 * Exposes a stream of uninstall statuses keyed by package name, plus a suspending uninstall call
 * taking a package name and status.
 */
package app.uninstall

import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus

interface UninstallFlow {
    val statusFlow: Flow<Map<String, UninstallStatus>>

    suspend fun uninstall(packageName: String, status: UninstallStatus)
}
