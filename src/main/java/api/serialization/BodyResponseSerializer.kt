/*
 * Decodes a response envelope into a BodyResponse holding a typed payload, or throws when the
 * envelope reports failure. The envelope is read first with the Response serializer, and its JSON
 * body is then decoded with the wrapped element serializer. Error envelopes become exceptions
 * built by ErrorExceptionFactory.
 */
package api.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import net.error.ServerException
import ru.vk.store.util.serialization.model.BodyResponse
import ru.vk.store.util.serialization.model.Response
import ru.vk.store.util.serialization.model.ResponseCode

internal class BodyResponseSerializer<T>(private val serializer: KSerializer<T>) : KSerializer<BodyResponse<T>> {
    private val responseSerializer: KSerializer<Response> = Response.serializer()
    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun serialize(encoder: Encoder, value: BodyResponse<T>) {
    }

    override fun deserialize(decoder: Decoder): BodyResponse<T> {
        // The cast requires the JSON format; any other Decoder fails here with ClassCastException.
        val json: Json = (decoder as JsonDecoder).json
        val response: Response = responseSerializer.deserialize(decoder)
        val code: ResponseCode = response.code
        val body: JsonElement? = response.body
        // A payload is returned only for OK with a non-null body.
        if ((code == ResponseCode.OK) && (body != null)) {
            return BodyResponse(json.decodeFromJsonElement(serializer, body))
        }
        // An OK envelope without a body still throws, using the envelope message or "Unknown
        // error", with no detail message.
        val exception: Throwable = if ((code == ResponseCode.OK)) {
            ServerException((response.message ?: "Unknown error"), null, response.errorCode)
        } else {
            ErrorExceptionFactory.toException(response, json)
        }
        throw exception
    }
}
