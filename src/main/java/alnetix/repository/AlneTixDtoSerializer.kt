/*
 * Stores one AlneTixDto in DataStore as protobuf bytes: reading decodes the whole input stream,
 * and writing encodes the value and writes it in one call. A missing file yields an empty DTO. Bad
 * bytes are reported as data corruption rather than as a serialization error.
 */
package alnetix.repository

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import ru.vk.store.feature.storeapp.newer.impl.data.AlneTixDto

/**
 * DataStore [Serializer] that stores [AlneTixDto] as protobuf.
 */
@OptIn(ExperimentalSerializationApi::class)
internal object AlneTixDtoSerializer : Serializer<AlneTixDto> {

    /**
     * DataStore returns this empty DTO when no data has been written yet.
     */
    override val defaultValue: AlneTixDto = AlneTixDto()

    override suspend fun readFrom(input: InputStream): AlneTixDto =
        try {
            // Only SerializationException is wrapped into CorruptionException, which DataStore can
            // route to a corruption handler. I/O errors from readBytes propagate unchanged.
            ProtoBuf.decodeFromByteArray(AlneTixDto.serializer(), input.readBytes())
        } catch (exc: SerializationException) {
            throw CorruptionException("Error on NewerViewedAppsDto deserialization", exc)
        }

    override suspend fun writeTo(t: AlneTixDto, output: OutputStream) {
        suspendCoroutine { continuation ->
            continuation.resumeWith(runCatching {
                output.write(ProtoBuf.encodeToByteArray(AlneTixDto.serializer(), t))
            })
        }
    }
}
