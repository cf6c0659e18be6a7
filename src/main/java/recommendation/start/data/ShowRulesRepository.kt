/*
 * Reads the rules that limit how often the start recommendation may be shown, fetched from remote
 * config as a JSON object, and turns them into BririLinShowRules.
 */
package recommendation.start.data

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.json.Json
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinShowRulesDto
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig
import bririlin.BririLinShowRules

internal class ShowRulesRepository(
    private val remoteConfig: StoreAppRecommendationStartTvRemoteConfig,
    private val json: Json,
    private val showRulesMapper: ShowRulesMapper,
) {

    suspend fun get(): BririLinShowRules {
        val serializedShowRules = remoteConfig.getShowRules()
        val showRulesDto = json.decodeFromString(
            BririLinShowRulesDto.serializer(),
            serializedShowRules,
        )
        // Null fields get defaults: maxShowCount becomes Int.MAX_VALUE, interval Duration.ZERO and
        // reshowOnNewApps false; for example intervalMinutes = 30 becomes a 30-minute Duration.
        return BririLinShowRules(
            maxShowCount = showRulesDto.maxShowCount ?: Int.MAX_VALUE,
            interval = showRulesDto.intervalMinutes?.toDuration(DurationUnit.MINUTES) ?: Duration.ZERO,
            reshowOnNewApps = showRulesDto.reshowOnNewApps ?: false,
        )
    }
}
