/*
 * Stores the show-status DTO for a DataStore as protobuf bytes, with a default-constructed
 * BririLinStatusDto until something has been written. A SerializationException while decoding is
 * rethrown as CorruptionException with the original as cause, the type DataStore recognizes for
 * unreadable stored data.
 */
package recommendation.start.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinStatusDto

object StatusSerializer : Serializer<BririLinStatusDto> {
    override val defaultValue: BririLinStatusDto
        get() = defaultDto

    private val defaultDto = BririLinStatusDto()

    override suspend fun readFrom(input: InputStream): BririLinStatusDto {
        try {
            return ProtoBuf.decodeFromByteArray(
                BririLinStatusDto.serializer(),
                input.readBytes(),
            )
        } catch (serialization: SerializationException) {
            throw CorruptionException(
                "Error on BririLinStatusDto deserialization",
                serialization,
            )
        }
    }

    override suspend fun writeTo(t: BririLinStatusDto, output: OutputStream) {
        // The whole DTO is encoded into one array and written in a single call; the stream is left
        // open here.
        output.write(ProtoBuf.encodeToByteArray(BririLinStatusDto.serializer(), t))
    }
}
