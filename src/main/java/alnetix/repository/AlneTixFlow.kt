package alnetix.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.newer.impl.data.AlneTixDto
import updates.alnetix.NewerApp

/**
 * Maps each stored upstream value to domain NewerApp lists, one emitted list per upstream value.
 */
internal class AlneTixFlow(
    private val upstream: Flow<Any?>,
    private val repository: AlneTixRepositoryImpl,
) : Flow<List<NewerApp>> {

    override suspend fun collect(collector: FlowCollector<List<NewerApp>>) {
        // Any upstream value that is not a AlneTixDto, null included, fails the cast and ends
        // collection.
        upstream.collect { value ->
            collector.emit((value as AlneTixDto).apps.map(repository.newerAppMapper::map))
        }
    }
}
