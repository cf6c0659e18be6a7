package parsing

import app.config5.JsonObjectData
import datafetch.RequestException
import json.JsonParser
import logging.Logger2
import org.json.JSONObject
import java.io.InputStream

/**
 * Turns config JSON into [JsonObjectData]: the object is kept whole (values are read from its
 * "config" object), with the version, condition and segments that the next request sends back
 * under the same names (config_v, cond_s, segments).
 */
class ConfigParser(
    @JvmField val parser: JsonParser,
    @JvmField val logger: Logger2,
) {
    @Throws(RequestException::class)
    fun parse(stream: InputStream): JsonObjectData = toData(parser.parse(stream).json)

    fun toData(json: JSONObject): JsonObjectData {
        val segments = LinkedHashMap<String, String>()
        json.optJSONObject(SEGMENTS)?.let { obj -> obj.keys().forEach { segments[it] = obj.optString(it) } }
        return JsonObjectData(
            rootJsonObject = json,
            configVersion = json.optInt(VERSION, 0),
            configCondition = json.optString(CONDITION, ""),
            configSegments = segments,
        )
    }

    companion object {
        const val VERSION = "config_v"
        const val CONDITION = "cond_s"
        const val SEGMENTS = "segments"
        const val CONFIG = "config"
    }
}
