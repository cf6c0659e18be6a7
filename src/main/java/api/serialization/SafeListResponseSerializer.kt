/*
 * Decodes a JSON array into a SafeListResponse and tolerates bad elements. The array is first read
 * as a raw JsonArray. Each element is then decoded separately, so one failure does not abort the
 * list. Encoding writes the plain list, not an object with a content field.
 */
package api.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import ru.vk.store.util.serialization.model.SafeListResponse

public class SafeListResponseSerializer<T>(private val elementSerializer: KSerializer<T>) : KSerializer<SafeListResponse<T>> {
    private val listSerializer = ListSerializer(elementSerializer)
    /**
     * The descriptor describes a class with a single list element named content.
     */
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SafeListResponse") {
        element("content", listSerializer.descriptor)
    }

    public override fun serialize(encoder: Encoder, value: SafeListResponse<T>) {
        listSerializer.serialize(encoder, value.content)
    }

    public override fun deserialize(decoder: Decoder): SafeListResponse<T> {
        val jsonDecoder: JsonDecoder = decoder as JsonDecoder
        // The input must be a JSON array; jsonArray throws IllegalArgumentException for any other
        // element.
        val jsonArray: JsonArray = jsonDecoder.decodeJsonElement().jsonArray
        val response: MutableList<T> = mutableListOf()
        // Elements that fail to deserialize are skipped
        for (item in jsonArray) {
            var deserialized: T? = null
            try {
                deserialized = jsonDecoder.json.decodeFromJsonElement(elementSerializer, item)
            } catch (e: SerializationException) {
            }
            // With a serializer requiring id, [{"id":1},{},{"id":3}] yields two items, since the
            // middle one throws MissingFieldException. Elements that decode to null are dropped as
            // well.
            if (deserialized != null) {
                response.add(deserialized)
            }
        }
        return SafeListResponse(response)
    }
}
