package coordination

import app.config.ConfigSource
import app.config5.DataId
import app.config5.JsonObjectData
import app.config5.SnapshotConfig
import kotlinx.coroutines.runBlocking
import logging.Logger2
import org.json.JSONArray
import org.json.JSONObject
import parsing.ConfigParser
import processing.DataCoordinator
import sources.RetryingSource

/**
 * Builds the config the app reads: defaults (endpoint), the fallback file, the fetched data, then
 * the providers, each laid over the one before. The result's code is the fetched data's version
 * (0 while nothing was fetched), its label and params the data's condition and segments.
 */
class LoadPipeline(
    private val configState: ConfigState,
    private val endpointSource: RetryingSource,
    private val fallbackSource: RetryingSource,
    private val providerSources: List<RetryingSource>,
    private val logger: Logger2,
) {
    fun load(id: DataId, userId: String?): ConfigSource =
        compose(if (userId == null) configState.loadById(id) else configState.load(id, userId))

    fun compose(data: ConfigSource): ConfigSource = runBlocking {
        val json = JSONObject()
        endpointSource.applyTo(json)
        fallbackSource.applyTo(json)
        if (data is JsonObjectData) {
            val fetched = data.rootJsonObject.optJSONObject(ConfigParser.CONFIG) ?: data.rootJsonObject
            fetched.keys().forEach { DataCoordinator.deepMerge(json, it, fetched.get(it)) }
        }
        providerSources.forEach { it.applyTo(json) }
        val builder = SnapshotConfig.SnapshotBuilder()
        builder.code = data.version ?: 0
        builder.body = data.label
        builder.headers = data.params
        flatten(json, "", builder)
        logger.debug("LoadPipeline", "Config of ${builder.values.size} values, version ${builder.code}")
        SnapshotConfig(builder)
    }

    // "a": {"b": 1} gives "a.b" = "1" and "a" = its JSON text, as JsonObjectData resolves paths;
    // booleans stay booleans, every other value is kept as its text.
    private fun flatten(json: JSONObject, prefix: String, builder: SnapshotConfig.SnapshotBuilder) {
        json.keys().forEach { key ->
            val path = prefix + key
            when (val value = json.get(key)) {
                is JSONObject -> {
                    builder.put(value.toString(), path)
                    flatten(value, "$path.", builder)
                }
                is Boolean -> builder.put(value, path)
                JSONObject.NULL -> Unit
                is JSONArray -> builder.put(value.toString(), path)
                else -> builder.put(value.toString(), path)
            }
        }
    }
}
