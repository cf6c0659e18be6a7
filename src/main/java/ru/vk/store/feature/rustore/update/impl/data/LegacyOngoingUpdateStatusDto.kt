/*
 * Carries an ongoing update's target version, size and LegacyUpdateType, and tags the three fields
 * with protobuf numbers 1, 2 and 3 through a hand-written serializer. The companion holds the enum
 * serializer, built lazily. The descriptor, serialize, deserialize and childSerializers all refer
 * to the fields by the same indices 0, 1 and 2, so these four must change together. deserialize
 * collects fields in whatever order the decoder yields them and marks each in a bit mask. It
 * refuses to build the object unless all three bits are set.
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

@Serializable(with = LegacyOngoingUpdateStatusDto.LegacyOngoingUpdateStatusDtoSerializer::class)
data class LegacyOngoingUpdateStatusDto(
    val updateVersion: Long,
    val updateSize: Long,
    val updateType: LegacyUpdateType
) {

    companion object {
        // Enum serializer for updateType, created on first use
        private val updateTypeSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            c_2.b("ru.vk.store.feature.rustore.update.impl.data.LegacyUpdateType", LegacyUpdateType.values())
        }
    }

    @OptIn(InternalSerializationApi::class)
    object LegacyOngoingUpdateStatusDtoSerializer : GeneratedSerializer<LegacyOngoingUpdateStatusDto> {

        @OptIn(ExperimentalSerializationApi::class)
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.vk.store.feature.rustore.update.impl.data.LegacyOngoingUpdateStatusDto") {
                element<Long>("updateVersion", annotations = listOf(ProtoNumber(1)))
                element<Long>("updateSize", annotations = listOf(ProtoNumber(2)))
                // Reading updateTypeSerializer here forces the lazy value as soon as this
                // serializer object is initialised.
                element("updateType", updateTypeSerializer.descriptor, listOf(ProtoNumber(3)))

            }

        override fun serialize(encoder: Encoder, value: LegacyOngoingUpdateStatusDto) {
            encoder.encodeStructure(descriptor) {
                encodeLongElement(descriptor, 0, value.updateVersion)
                encodeLongElement(descriptor, 1, value.updateSize)
                // Elements are written in index order, though a protobuf encoder keys each one by
                // its ProtoNumber rather than by its position.
                encodeSerializableElement(descriptor, 2, updateTypeSerializer, value.updateType)

            }
        }

        override fun deserialize(decoder: Decoder): LegacyOngoingUpdateStatusDto {
            var updateVersion: Long = 0
            var updateSize: Long = 0
            var updateType: LegacyUpdateType? = null
            var seen = 0

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            updateVersion = decodeLongElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            updateSize = decodeLongElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            // If index 2 arrives twice, the value decoded last is kept, and the
                            // same holds for the two Long fields, since each branch simply
                            // reassigns its variable.
                            updateType = decodeSerializableElement(descriptor, 2, updateTypeSerializer, updateType)
                            seen = seen or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // all three fields are required
            if (7 != (seen and 7)) {
                // Example: with updateSize absent, seen is 1 or 4 = 5, and 5 and 7 = 5, which
                // differs from 7, so this throws and names the missing element.
                throwMissingFieldException(seen, 7, descriptor)
            }
            // The mask check above guarantees that bit 4 was set after updateType was decoded, so
            // requireNotNull here only narrows the type.
            return LegacyOngoingUpdateStatusDto(updateVersion, updateSize, requireNotNull(updateType))
        }

        /**
         * The order must match the descriptor's element indices 0, 1 and 2.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(Long.serializer(), Long.serializer(), updateTypeSerializer)
    }
}
