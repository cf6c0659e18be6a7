package processing

import org.json.JSONObject

/** Lays one local layer over the config being built. */
interface ResultHandler {
    fun handle(layer: JSONObject, target: JSONObject)

    fun onFailure(error: Throwable)
}
