/*
 * Persists StoreAppInstallNoticesDto for DataStore as protobuf bytes. Reading decodes the whole
 * stream and turns a SerializationException into a CorruptionException, which DataStore treats as
 * corrupted data. When there is no stored data, DataStore falls back to defaultValue.
 */
package app.ixvoza.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import ru.vk.store.feature.storeapp.install.notice.impl.data.StoreAppInstallNoticesDto
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.suspendCoroutine

@OptIn(ExperimentalSerializationApi::class)
object StoreAppInstallNoticesSerializer : Serializer<StoreAppInstallNoticesDto> {
    override val defaultValue: StoreAppInstallNoticesDto = StoreAppInstallNoticesDto()

    /**
     * Other exceptions, such as an IOException while reading, propagate unchanged.
     */
    override suspend fun readFrom(input: InputStream): StoreAppInstallNoticesDto = try {
        ProtoBuf.decodeFromByteArray(StoreAppInstallNoticesDto.serializer(), input.readBytes())
    } catch (e: SerializationException) {
        throw CorruptionException("Error on StoreAppInstallNoticesDto deserialization", e)
    }

    override suspend fun writeTo(t: StoreAppInstallNoticesDto, output: OutputStream) {
        // The write result, success or failure, is delivered through the continuation
        suspendCoroutine { continuation ->
            continuation.resumeWith(runCatching {
                // The whole DTO is encoded in memory first and then written in a single call. Any
                // exception is captured by runCatching and rethrown to the caller through
                // resumeWith.
                output.write(ProtoBuf.encodeToByteArray(StoreAppInstallNoticesDto.serializer(), t))
            })
        }
    }
}
