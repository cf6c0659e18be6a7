/*
 * Serializes a Url as a plain JSON string and reads it back by wrapping the decoded text.
 */
package app.json.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.vk.store.lib.primitive.common.Url

/** A Url as its bare string. */
class UrlSerializer : KSerializer<Url> {
    override val descriptor = PrimitiveSerialDescriptor("Url", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = Url(decoder.decodeString())

    /**
     * Writes value.value unchanged, so decoding its output gives a Url with the same text.
     */
    override fun serialize(encoder: Encoder, value: Url) = encoder.encodeString(value.value)
}
