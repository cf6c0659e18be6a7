package app.config5

import org.json.JSONObject

interface JsonSource {

    /**
     * The result is nullable, so callers must handle the case where no object is available.
     */
    fun toJson(): JSONObject?

}
