package app.json.config

import kotlinx.serialization.json.Json

/**
 * The app's JSON format for the backend's bodies: unknown keys and lenient values are accepted and
 * defaults are written out. One instance, built on first use.
 */
class TokenProvider {

    private val json: Json by lazy {
        Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    fun provideJson(): Json = json
}
