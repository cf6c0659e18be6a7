/*
 * Same skip-bad-elements decoding as SafeListResponseSerializer, but produces a bare List and
 * reuses the list descriptor, so it can be applied directly to List properties. Encoding delegates
 * to the standard list serializer.
 */
package api.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

public class SafeListSerializer<T>(private val elementSerializer: KSerializer<T>) : KSerializer<List<T>> {
    private val listSerializer = ListSerializer(elementSerializer)
    public override val descriptor: SerialDescriptor = listSerializer.descriptor
    public override fun serialize(encoder: Encoder, value: List<T>) {
        listSerializer.serialize(encoder, value)
    }

    public override fun deserialize(decoder: Decoder): List<T> {
        val response: JsonDecoder = decoder as JsonDecoder
        // Non-array input throws IllegalArgumentException from jsonArray instead of yielding an
        // empty list.
        val jsonArray: JsonArray = response.decodeJsonElement().jsonArray
        val result: MutableList<T> = mutableListOf()
        // Elements that fail to deserialize are skipped
        for (item in jsonArray) {
            var deserialized: T? = null
            try {
                deserialized = response.json.decodeFromJsonElement(elementSerializer, item)
            } catch (e: SerializationException) {
            }
            // Null results are dropped too, so a nullable T never keeps null entries.
            if (deserialized != null) {
                result.add(deserialized)
            }
        }
        return result
    }
}
