/*
 * Keeps a map from package name to UninstallStatus in a shared flow and updates it one entry at a
 * time. Each update reads the latest map with first(), copies it, changes one key and emits the
 * copy. The mutex serialises these read-modify-write steps, so two calls of these methods do not
 * lose each other's changes.
 */
package uninstall.data

import app.state6.ConcurrentStateMap
import app.state6.StateHolder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus

internal class UninstallingAppsDataSource(memory: ConcurrentStateMap) {
    val uninstallingAppsFlow: MutableSharedFlow<Map<String, UninstallStatus>> by StateHolder(
        memory, BufferOverflow.SUSPEND
    )
    private val mutex = Mutex()

    suspend fun setStatus(packageName: String, status: UninstallStatus): Unit = mutex.withLock {
        // Seed the shared flow with an empty map so that first() does not wait forever
        val newMap = uninstallingAppsFlow.onSubscription {
            if (uninstallingAppsFlow.replayCache.isEmpty()) {
                uninstallingAppsFlow.emit(emptyMap())
            }
        }.first().toMutableMap()
        newMap[packageName] = status
        uninstallingAppsFlow.emit(newMap)
    }

    suspend fun clearStatus(packageName: String): Unit = mutex.withLock {
        val map = uninstallingAppsFlow.onSubscription {
            if (uninstallingAppsFlow.replayCache.isEmpty()) {
                uninstallingAppsFlow.emit(emptyMap())
            }
        }.first()
        val mutableMap = map.toMutableMap()
        // Removing an absent key still emits an unchanged copy: clearing "b" from {a=Progress}
        // emits {a=Progress} again.
        mutableMap.remove(packageName)
        val resultStatus = mutableMap.toMap()
        uninstallingAppsFlow.emit(resultStatus)
    }
}
