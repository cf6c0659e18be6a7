/*
 * Serializes DataStore state holding at most one RuStoreUpdateTaskDto as protobuf bytes, wrapped
 * in Optional so that "no pending task" is a valid state. The empty Optional is the default and
 * writes no bytes. An empty file reads back as empty, so the two round-trip.
 */
package app.rustore.update

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto
import kotlinx.serialization.protobuf.ProtoBuf
import java.io.InputStream
import java.io.OutputStream
import java.util.Optional
import kotlin.coroutines.suspendCoroutine

object RuStoreUpdateTaskSerializer : Serializer<Optional<RuStoreUpdateTaskDto>> {

    private val EMPTY = Optional.empty<RuStoreUpdateTaskDto>()

    override val defaultValue: Optional<RuStoreUpdateTaskDto> get() = EMPTY

    override suspend fun readFrom(input: InputStream): Optional<RuStoreUpdateTaskDto> {
        val bytes = input.readBytes()
        // Zero bytes mean no stored task, so decoding is skipped.
        if (bytes.isEmpty()) return Optional.empty()
        return try {
            Optional.ofNullable(
                ProtoBuf.Default.decodeFromByteArray(RuStoreUpdateTaskDto.serializer(), bytes)
            )
        } catch (e: SerializationException) {
            // DataStore treats CorruptionException as corrupt data, which a configured corruption
            // handler can replace.
            throw CorruptionException("Error on RuStoreUpdateTaskDto deserialization", e)
        }
    }

    override suspend fun writeTo(t: Optional<RuStoreUpdateTaskDto>, output: OutputStream) {
        // runCatching hands any encoding or write error to the continuation, and resumeWith
        // rethrows it to DataStore's caller.
        t.orElse(null)?.let {
            suspendCoroutine<Unit> { continuation ->
                continuation.resumeWith(runCatching { output.write(ProtoBuf.Default.encodeToByteArray(RuStoreUpdateTaskDto.serializer(), it)) })
            }
        }
    }
}
