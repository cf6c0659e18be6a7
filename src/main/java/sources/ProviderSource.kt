package sources

import app.config5.JsonSource
import org.json.JSONObject

/**
 * A configuration provider's values; once defaults have named keys ([knownKeys]), only those keys
 * are taken.
 */
class ProviderSource(
    private val jsonSource: JsonSource,
    private val knownKeys: Collection<String>,
) : LayerSource {
    override suspend fun load(): JSONObject? {
        val json = jsonSource.toJson() ?: return null
        if (knownKeys.isEmpty()) return json
        val result = JSONObject()
        json.keys().forEach { if (it in knownKeys) result.put(it, json.get(it)) }
        return result
    }
}
