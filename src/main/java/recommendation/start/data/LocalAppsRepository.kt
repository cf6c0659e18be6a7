/*
 * Reads and writes the locally stored list of recommended apps through a DataStore, converting
 * each entry between the stored DTO and the domain RecommendationApp by copying packageName and
 * checked.
 */
package recommendation.start.data

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinLocalAppsDto
import bririlin.RecommendationApp

class LocalAppsRepository(
    private val dataStore: DataStore<BririLinLocalAppsDto>,
    private val recommendationAppMapper: RecommendationAppMapper,
) {

    suspend fun get(): List<RecommendationApp> {
        // first() takes only the value stored at the moment of the call, so get returns a snapshot
        // and does not follow later writes.
        return dataStore.data.first().apps.map { dto ->
            RecommendationApp(
                packageName = dto.packageName,
                checked = dto.checked,
            )
        }
    }

    /** Replaces the stored apps with these, in their order. */
    suspend fun set(apps: List<RecommendationApp>) {
        dataStore.updateData(LocalAppsSetLambda(apps, this)::invoke)
    }
}
