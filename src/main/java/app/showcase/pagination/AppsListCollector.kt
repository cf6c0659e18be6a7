/*
 * Receives apps keyed by id, sets the owner's loading state back to IDLE, then emits downstream
 * only the apps whose ids are in appIds.
 */
package app.showcase.pagination

import app.download3.StatusedApp
import ru.vk.store.util.paging.model.PageLoadState
import kotlinx.coroutines.flow.FlowCollector

class AppsListCollector(
    private val upstream: FlowCollector<List<StatusedApp>>,
    private val owner: ShowcasePaginationInteractor,
    private val appIds: Set<String>
) : FlowCollector<Map<String, StatusedApp>> {
    override suspend fun emit(apps: Map<String, StatusedApp>) {
        owner.loadingState.value = PageLoadState.IDLE
        upstream.emit(
            buildList {
                // The list follows the iteration order of appIds, and ids absent from the map are
                // skipped, so an empty map emits an empty list.
                for (id in appIds) {
                    apps[id]?.also { add(it) }
                }
            }
        )
    }
}
