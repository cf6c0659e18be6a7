package sources

import org.json.JSONObject

/** One local layer of the config (a file, a provider); null when it has none. */
interface LayerSource {
    suspend fun load(): JSONObject?
}
