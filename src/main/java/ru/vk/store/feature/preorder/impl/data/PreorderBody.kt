/*
 * Wraps a single appId in a body that kotlinx.serialization writes and reads through a
 * hand-written serializer rather than a compiler-generated one. The serializer describes one Long
 * element named appId at index 0. serialize writes that element. deserialize loops over the
 * element indices the decoder reports, stores appId, and rejects any other index. After the loop,
 * a bit in seen tells whether appId arrived, so a body without it fails instead of yielding appId
 * 0.
 */
package ru.vk.store.feature.preorder.impl.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PreorderBody.PreorderBodySerializer::class)
internal data class PreorderBody(
    val appId: Long
) {
    @OptIn(InternalSerializationApi::class)
    internal object PreorderBodySerializer : GeneratedSerializer<PreorderBody> {

        override val descriptor = buildClassSerialDescriptor("ru.vk.store.feature.preorder.impl.data.PreorderBody") {
            element<Long>("appId")
        }

        override fun serialize(encoder: Encoder, value: PreorderBody) {
            encoder.encodeStructure(descriptor) {
                encodeLongElement(descriptor, 0, value.appId)
            }
        }

        override fun deserialize(decoder: Decoder): PreorderBody {
            var appId = 0L
            // Bit 0 records that index 0 was decoded, because appId's default of 0L alone cannot
            // tell a missing field from a real zero.
            var seen = 0
            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            appId = decodeLongElement(descriptor, 0)
                            seen = 1
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // appId is required
            if (1 != (seen and 1)) {
                // Reached, for example, on an empty object: seen stays 0, 0 and 1 is 0, which
                // differs from 1, and the exception reports appId from the descriptor as missing.
                throwMissingFieldException(seen, 1, descriptor)
            }
            return PreorderBody(appId = appId)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())
    }
}
