/*
 * Keeps the stored sync time current after startup. Every event from either configFlow or
 * refreshFlow writes the current epoch milliseconds to lastSyncAt.
 */
package app.device.info2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Обновляет время последней успешной синхронизации по событиям конфигурации.
 */
internal class OmicronSyncCollector(private val components: OmicronModule) {

    suspend fun start() {
        // collect suspends until both merged flows complete or the caller is cancelled, so start()
        // does not return while they are active.
        merge(components.configEvents.configFlow, components.configEvents.refreshFlow).collect(
            SyncTimestampCollector(
                components
            )
        )
    }

    private class SyncTimestampCollector(
        private val components: OmicronModule,
    ) : FlowCollector<Unit> {

        @OptIn(ExperimentalTime::class)
        override suspend fun emit(value: Unit) {
            val syncedAt = Clock.System.now().toEpochMilliseconds()

            components.startStateRepository.lastSyncAt.set(syncedAt)
        }
    }

}
