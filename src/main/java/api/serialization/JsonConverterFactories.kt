package api.serialization

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import kotlinx.serialization.json.Json as o_2

public class JsonConverterFactories private constructor() {
    public companion object {
        public fun create(json: o_2): ConverterFactory {
            val stringToMT: MediaType = "application/json".toMediaType()
            // Responses use the instance from p_2.a with JsonConfigBuilder; requests use json as
            // passed.
            val responseJson: o_2 = o_2(json, JsonConfigBuilder())
            return ConverterFactory(responseJson, json, stringToMT)
        }
    }
}
