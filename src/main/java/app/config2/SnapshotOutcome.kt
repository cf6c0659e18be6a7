/*
 * Records a snapshot's load result, its source, its first-start and network-wait flags, and its
 * timings.
 */
package app.config2

import ru.vk.store.lib.featuretoggle.omicron.model.SnapshotSource

data class SnapshotOutcome(
    val result: ConfigResult,
    val source: SnapshotSource,
    val isFirstStart: Boolean,
    val waitedForNetwork: Boolean,
    val waitMs: Long,
    val lastSuccessfulSyncAtMs: Long?,
)
