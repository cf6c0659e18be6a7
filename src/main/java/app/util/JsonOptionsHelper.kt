/*
 * Reads optional string fields from a JSONObject and returns null for absent keys.
 */
package app.util

import org.json.JSONException
import org.json.JSONObject

fun optStringOrNull(name: String, json: JSONObject): String? {
    // isNull is also true for an explicit JSON null; other values go through optString, so 5
    // becomes "5".
    return if (json.isNull(name)) null else json.optString(name)
}

@Throws(JSONException::class)
fun getStringOrNull(name: String, json: JSONObject): String? {
    return if (json.has(name)) json.getString(name) else null
}

class GlowEffectHostImpl {
    fun update() {
        throw NullPointerException()
    }
}
