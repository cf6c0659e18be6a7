/*
 * DataStore Serializer that stores UpdateErrorsDto as kotlinx ProtoBuf bytes. A read decodes the
 * whole stream at once, and a write encodes the full object in a single write call.
 */
package app.update.data

import androidx.datastore.core.CorruptionException
import java.io.OutputStream
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorsDto
import java.io.InputStream

object UpdateErrorsSerializer : Serializer<UpdateErrorsDto> {

    /**
     * Every read returns the same defaultValue instance.
     */
    override val defaultValue: UpdateErrorsDto = UpdateErrorsDto()

    @Throws(CorruptionException::class)
    override suspend fun readFrom(stream: InputStream): UpdateErrorsDto = try {
        // Reads the entire stream into memory, because ProtoBuf decodes from a complete byte
        // array.
        val bytes = stream.readBytes()
        ProtoBuf.Default.decodeFromByteArray(UpdateErrorsDto.serializer(), bytes)
    } catch (exception: SerializationException) {
        // Only SerializationException becomes a CorruptionException, which DataStore treats as
        // corrupted data. I/O errors propagate unchanged.
        throw CorruptionException("Error on UpdateErrorsDto deserialization", exception)
    }

    override suspend fun writeTo(t: UpdateErrorsDto, output: OutputStream) {
        output.write(ProtoBuf.Default.encodeToByteArray(UpdateErrorsDto.serializer(), t))
    }
}
