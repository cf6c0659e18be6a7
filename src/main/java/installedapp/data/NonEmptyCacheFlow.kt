package installedapp.data

import app.install.paths.InstalledApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow decorator that suppresses emissions when the underlying map is empty. */
class NonEmptyCacheFlow(private val flow: MappedCacheFlow) : Flow<Map<String, InstalledApp>> {
  override suspend fun collect(collector: FlowCollector<Map<String, InstalledApp>>) {
    // Hides empty snapshots, so collectors never see an unloaded or fully emptied cache.
    flow.collect { cache -> if (cache.isNotEmpty()) collector.emit(cache) }
  }
}
