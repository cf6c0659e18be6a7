package api.serialization

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings added to the response side's Json: the backend may send keys that the models don't
 * declare, and decoding skips them.
 */
internal class JsonConfigBuilder : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
