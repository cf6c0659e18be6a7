/*
 * Stores the last viewed version record for DataStore as protobuf bytes. DataStore uses the empty
 * default record when no file exists yet.
 */
package app.rustore.update

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import ru.vk.store.feature.rustore.update.impl.data.RuStoreLastViewedVersionDto

object LastViewedVersionSerializer : Serializer<RuStoreLastViewedVersionDto> {

    override val defaultValue = RuStoreLastViewedVersionDto()

    override suspend fun readFrom(input: InputStream): RuStoreLastViewedVersionDto {
        try {
            val bytes = input.readBytes()
            return ProtoBuf.decodeFromByteArray(
                deserializer = RuStoreLastViewedVersionDto.serializer(),
                bytes = bytes
            )
        } catch (serialization: SerializationException) {
            // Decode errors are wrapped as CorruptionException so DataStore's corruption handling,
            // if one is configured, can replace the file instead of every read failing.
            throw CorruptionException("Error on RuStoreStatusViewedDto deserialization", serialization)
        }
    }

    override suspend fun writeTo(t: RuStoreLastViewedVersionDto, output: OutputStream) {
        // The continuation is resumed at once with the runCatching result, so a failed write is
        // rethrown to the DataStore caller rather than swallowed.
        suspendCoroutine { continuation ->
            continuation.resumeWith(
                runCatching {
                    output.write(
                        ProtoBuf.encodeToByteArray(
                            serializer = RuStoreLastViewedVersionDto.serializer(),
                            value = t
                        )
                    )
                }
            )
        }
    }
}
