/*
 * Stores the local-apps DTO for a DataStore as protobuf bytes, with a default-constructed DTO as
 * the value DataStore uses while nothing has been written. readFrom rethrows a decoding failure as
 * CorruptionException, the type DataStore treats as unreadable stored data, instead of passing on
 * a serialization error.
 */
package recommendation.start.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinLocalAppsDto

object LocalAppsSerializer : Serializer<BririLinLocalAppsDto> {
    override val defaultValue: BririLinLocalAppsDto
        get() = defaultDto

    private val defaultDto = BririLinLocalAppsDto()

    override suspend fun readFrom(input: InputStream): BririLinLocalAppsDto {
        try {
            // readBytes loads the whole stream first, because ProtoBuf decodes from a complete
            // byte array.
            return ProtoBuf.decodeFromByteArray(
                BririLinLocalAppsDto.serializer(),
                input.readBytes(),
            )
        } catch (serialization: SerializationException) {
            throw CorruptionException(
                "Error on BririLinLocalAppsDto deserialization",
                serialization,
            )
        }
    }

    override suspend fun writeTo(t: BririLinLocalAppsDto, output: OutputStream) {
        output.write(ProtoBuf.encodeToByteArray(BririLinLocalAppsDto.serializer(), t))
    }
}
