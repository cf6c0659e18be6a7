/*
 * Carries the installed version alongside an update's version, size and UpdateType. Its
 * hand-written serializer is laid out like the one in LegacyOngoingUpdateStatusDto, with one extra
 * leading field. The three shared fields keep protobuf numbers 1, 2 and 3, while the new
 * currentVersion takes index 0 but protobuf number 4. Indices 0 to 3 tie the descriptor,
 * serialize, deserialize and childSerializers together. deserialize demands all four fields
 * through a four-bit mask before building the object.
 */
package ru.vk.store.feature.rustore.update.impl.data

import b6.c_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.protobuf.ProtoNumber
import ru.vk.store.feature.rustore.update.api.domain.UpdateType

@Serializable(with = OngoingUpdateStatusDto.OngoingUpdateStatusDtoSerializer::class)
data class OngoingUpdateStatusDto(
    val currentVersion: Long,
    val updateVersion: Long,
    val updateSize: Long,
    val updateType: UpdateType
) {

    companion object {
        // Enum serializer for updateType, created on first use
        private val updateTypeSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            c_2.b("ru.vk.store.feature.rustore.update.api.domain.UpdateType", UpdateType.values())
        }
    }

    @OptIn(InternalSerializationApi::class)
    object OngoingUpdateStatusDtoSerializer : GeneratedSerializer<OngoingUpdateStatusDto> {

        @OptIn(ExperimentalSerializationApi::class)
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.vk.store.feature.rustore.update.impl.data.OngoingUpdateStatusDto") {
                // Index and tag differ here: index 0 drives the code below, while number 4 is what
                // a protobuf stream carries. A message written by the legacy DTO has no tag 4, so
                // it lacks currentVersion and fails the required-field check.
                element<Long>("currentVersion", annotations = listOf(ProtoNumber(4)))
                element<Long>("updateVersion", annotations = listOf(ProtoNumber(1)))
                element<Long>("updateSize", annotations = listOf(ProtoNumber(2)))
                element("updateType", updateTypeSerializer.descriptor, listOf(ProtoNumber(3)))

            }

        override fun serialize(encoder: Encoder, value: OngoingUpdateStatusDto) {
            encoder.encodeStructure(descriptor) {
                encodeLongElement(descriptor, 0, value.currentVersion)
                encodeLongElement(descriptor, 1, value.updateVersion)
                encodeLongElement(descriptor, 2, value.updateSize)
                // The enum goes last by index, yet under protobuf it is still field 3.
                encodeSerializableElement(descriptor, 3, updateTypeSerializer, value.updateType)

            }
        }

        override fun deserialize(decoder: Decoder): OngoingUpdateStatusDto {
            var currentVersion: Long = 0
            var updateVersion: Long = 0
            var updateSize: Long = 0
            var updateType: UpdateType? = null
            // Bits 1, 2, 4 and 8 stand for indices 0 to 3, and a duplicate index only overwrites
            // its variable and sets the same bit again.
            var seen = 0

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            currentVersion = decodeLongElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            updateVersion = decodeLongElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            updateSize = decodeLongElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            updateType = decodeSerializableElement(descriptor, 3, updateTypeSerializer, updateType)
                            seen = seen or 8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // all four fields are required
            if (15 != (seen and 0xf)) {
                // Example: a stream without currentVersion leaves seen at 2 or 4 or 8 = 14, and 14
                // differs from 15, so this throws.
                throwMissingFieldException(seen, 15, descriptor)
            }
            // updateType is non-null once bit 8 is set, so requireNotNull only narrows the type.
            return OngoingUpdateStatusDto(currentVersion, updateVersion, updateSize, requireNotNull(updateType))
        }

        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(Long.serializer(), Long.serializer(), Long.serializer(), updateTypeSerializer)
    }
}
