package json

import datafetch.RequestException
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

/** Reads a JSON object from a stream (a config file or a config response); blank text reads as {}. */
class JsonParser(private val logger: Logger2) {

    class Parsed(val json: JSONObject)

    /** Closes [stream]; a read failure or text that is no JSON object throws [RequestException]. */
    @Throws(RequestException::class)
    fun parse(stream: InputStream): Parsed {
        val text = try {
            stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            throw RequestException(e)
        }
        return try {
            Parsed(JSONObject(text.ifBlank { "{}" }))
        } catch (e: JSONException) {
            logger.warn("JsonParser", "Not a JSON object: ${e.message}")
            throw RequestException(e)
        }
    }
}
