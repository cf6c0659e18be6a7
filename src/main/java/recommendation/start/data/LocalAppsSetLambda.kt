/*
 * Builds the new stored local-apps DTO from a list of domain apps, in the shape of the transform
 * passed to DataStore.updateData. Each RecommendationApp becomes a RecommendationAppDto with the
 * same packageName and checked, keeping list order and any duplicates as given.
 */
package recommendation.start.data

import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.RecommendationAppDto
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinLocalAppsDto
import bririlin.RecommendationApp

class LocalAppsSetLambda(
    private val domains: List<RecommendationApp>,
    private val repository: LocalAppsRepository,
) {

    // The stored value is replaced entirely by the given apps.
    suspend operator fun invoke(current: BririLinLocalAppsDto): BririLinLocalAppsDto =
        BririLinLocalAppsDto(
            apps = domains.map { domain ->
                RecommendationAppDto(
                    packageName = domain.packageName,
                    checked = domain.checked,
                )
            },
        )
}
