/*
 * Creates the ConverterFactory with a JSON media type and a response-side Json derived from the
 * caller's.
 */
package api.serialization

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import kotlinx.serialization.json.Json

public class JsonConverterFactories private constructor() {
    public companion object {
        public fun create(json: Json): ConverterFactory {
            val stringToMT: MediaType = "application/json".toMediaType()
            // Responses use a copy configured by JsonConfigBuilder, while requests keep the
            // caller's Json unchanged.
            val responseJson: Json = Json(json, JsonConfigBuilder())
            return ConverterFactory(responseJson, json, stringToMT)
        }
    }
}
