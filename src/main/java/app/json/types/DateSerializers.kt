package app.json.types

import dateformat.ServerDateTimeFormat
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The backend's ISO 8601 date-times with an offset, read as the device's local date-time and written back the same way. */
class InstalledAppDateSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("InstalledAppDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime = ServerDateTimeFormat.format.value.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: LocalDateTime) =
        encoder.encodeString(value.toInstant(TimeZone.currentSystemDefault()).toString())
}

/** Instants as ISO 8601 text, e.g. 2026-11-20T10:00:00Z; an offset other than Z is accepted on reading. */
class TimestampSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("Timestamp", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
}
