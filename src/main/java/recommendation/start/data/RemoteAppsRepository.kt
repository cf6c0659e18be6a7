/*
 * Loads the recommended-apps list from remote config, where it arrives as one JSON string holding
 * an array of RecommendationAppDto, and converts each element to a RecommendationApp with the same
 * packageName and checked.
 */
package recommendation.start.data

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.RecommendationAppDto
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig
import bririlin.RecommendationApp

internal class RemoteAppsRepository(
    private val remoteConfig: StoreAppRecommendationStartTvRemoteConfig,
    private val json: Json,
    private val recommendationAppMapper: RecommendationAppMapper,
) {

    suspend fun get(): List<RecommendationApp> {
        val serializedApps = remoteConfig.getApps()
        // decodeFromString throws if the string is not a JSON array of these DTOs; nothing here
        // catches it, so the exception reaches the caller of get.
        val dtos = json.decodeFromString(
            ListSerializer(RecommendationAppDto.serializer()),
            serializedApps,
        )
        return dtos.map { dto ->
            RecommendationApp(
                packageName = dto.packageName,
                checked = dto.checked,
            )
        }
    }
}
