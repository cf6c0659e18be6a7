/*
 * Converts the ignored-updates DTO to and from protobuf bytes so DataStore can read and write it.
 */
package ru.vk.store.feature.installedApp.update.ignore.impl.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the ignored-updates list as protobuf; an empty file is an empty list.
 */
internal object IgnoredAppsUpdatesSerializer : Serializer<IgnoredAppsUpdatesDto> {

    override val defaultValue: IgnoredAppsUpdatesDto = IgnoredAppsUpdatesDto()

    override suspend fun readFrom(input: InputStream): IgnoredAppsUpdatesDto = try {
        // The whole stream is read before decoding.
        ProtoBuf.Default.decodeFromByteArray(IgnoredAppsUpdatesDto.serializer(), input.readBytes())
    } catch (exception: SerializationException) {
        // Turning the error into CorruptionException lets DataStore call the repository's
        // corruption handler, which swaps in an empty DTO.
        throw CorruptionException("Error on IgnoredAppsUpdatesDto deserialization", exception)
    }

    override suspend fun writeTo(t: IgnoredAppsUpdatesDto, output: OutputStream) {
        // The output stream is left open here, because DataStore owns it.
        output.write(ProtoBuf.Default.encodeToByteArray(IgnoredAppsUpdatesDto.serializer(), t))
    }
}
