/*
 * Serves configuration values from a JSON object through ConfigSource, along with version,
 * condition and segment metadata given at construction. Lookups take a dot-separated key, resolve
 * it with JsonPathResolver against the config object, and convert the found value to a string or
 * boolean. The label reports the condition and the params report the segment map. Equality,
 * hashing and the printed form cover all six constructor fields.
 */
package app.config5

import app.config.ConfigSource
import org.json.JSONObject

class JsonObjectData(
    val rootJsonObject: JSONObject = JSONObject(),
    val configVersion: Int = 0,
    val configCondition: String = "",
    val configSegments: Map<String, String> = mapOf(),
    val configSegment: String = "",
    val configShortSegments: String = "",
) : ConfigSource {

    /** Always 0. */
    override fun getCode(): Int = 0

    // Values are looked up in the nested "config" object when the root has one.
    private val config: JSONObject = rootJsonObject.optJSONObject("config") ?: rootJsonObject

    override fun getLabel(): String = configCondition
    /**
     * Any non-null resolved value is returned as its toString text, so numbers and nested objects
     * also come back as strings; a missing key gives null.
     */
    override fun getString(key: String) = JsonPathResolver.resolve(key, config)?.toString()
    /**
     * A JSON boolean is returned as is; a string counts only when it is exactly "true" or "false",
     * so "TRUE", "1", numbers and objects all give null.
     */
    override fun getBoolean(key: String) = when (val result = JsonPathResolver.resolve(key, config)) {
        is Boolean -> result
        is String -> result.toBooleanStrictOrNull()
        else -> null
    }

    override fun getVersion(): Int? = configVersion

    override fun getParams(): Map<String, String> = configSegments

    object JsonPathResolver {
        // Walks a dot-separated path, descending while the values are JSON objects.
        fun resolve(path: String, obj: JSONObject): Any? {
            val keys = path.split(".")
            var current: Any? = null
            var currentObj = obj
            for (key in keys) {
                // An absent key makes opt return null, which ends the walk with a null result.
                current = currentObj.opt(key)
                if (current is JSONObject) {
                    currentObj = current
                } else {
                    // For example, "ui.theme" on {"ui":{"theme":"dark"}} descends into "ui", then
                    // finds "dark" and returns it.
                    break
                }
            }
            return current
        }
    }

    override fun toString(): String = "JsonObjectData(" +
        "rootJsonObject=$rootJsonObject, " +
        "configVersion=$configVersion, " +
        "configCondition=$configCondition, " +
        "configSegments=$configSegments, " +
        "configSegment=$configSegment, " +
        "configShortSegments=$configShortSegments)"

    /**
     * Combines the fields in the same order that equals compares them, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = rootJsonObject.hashCode()
        result = result * 31 + configVersion.hashCode()
        result = result * 31 + configCondition.hashCode()
        result = result * 31 + configSegments.hashCode()
        result = result * 31 + configSegment.hashCode()
        result = result * 31 + configShortSegments.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonObjectData) return false
        if (rootJsonObject != other.rootJsonObject) return false
        if (configVersion != other.configVersion) return false
        if (configCondition != other.configCondition) return false
        if (configSegments != other.configSegments) return false
        if (configSegment != other.configSegment) return false
        if (configShortSegments != other.configShortSegments) return false
        return true
    }
}
