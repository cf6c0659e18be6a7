/*
 * Decodes a response envelope that carries no payload, returning the EmptyResponse singleton on
 * success and throwing on error. Only the envelope's code is inspected, and any body on success is
 * ignored.
 */
package api.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import ru.vk.store.util.serialization.model.EmptyResponse
import ru.vk.store.util.serialization.model.Response
import ru.vk.store.util.serialization.model.ResponseCode

public object EmptyResponseSerializer : KSerializer<EmptyResponse> {
    private val responseSerializer: KSerializer<Response> = Response.serializer()
    override val descriptor: SerialDescriptor = responseSerializer.descriptor

    override fun serialize(encoder: Encoder, value: EmptyResponse) {
    }

    override fun deserialize(decoder: Decoder): EmptyResponse {
        // The JSON-specific decoder is needed so its Json can decode the error body.
        val json: Json = (decoder as JsonDecoder).json
        val response: Response = responseSerializer.deserialize(decoder)
        // The when has no else branch, so each ResponseCode value must be handled here.
        return when (response.code) {
            ResponseCode.OK -> EmptyResponse
            ResponseCode.ERROR -> throw ErrorExceptionFactory.toException(response, json)
        }
    }
}
