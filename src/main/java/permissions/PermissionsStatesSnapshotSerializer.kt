/*
 * Maps the optional permission-states snapshot to protobuf bytes for DataStore and back. When the
 * Optional is empty, nothing is written. An empty stream reads back as an empty Optional, which is
 * also the default.
 */
package permissions

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import java.util.Optional
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.SerializationException
import ru.vk.store.feature.permission.impl.data.PermissionsStatesSnapshotDto
import kotlinx.serialization.protobuf.ProtoBuf

internal object PermissionsStatesSnapshotSerializer : Serializer<Optional<PermissionsStatesSnapshotDto>> {

    override val defaultValue: Optional<PermissionsStatesSnapshotDto> =
        Optional.empty<PermissionsStatesSnapshotDto>()

    override suspend fun readFrom(input: InputStream): Optional<PermissionsStatesSnapshotDto> {
        return try {
            val read = input.readBytes()
            if (read.isEmpty()) {
                Optional.empty()
            } else {
                Optional.of(ProtoBuf.decodeFromByteArray(PermissionsStatesSnapshotDto.serializer(), read))
            }
        } catch (exception: SerializationException) {
            // Tells DataStore the stored bytes are corrupt; other exceptions, such as I/O errors,
            // pass through unwrapped.
            throw CorruptionException("Error on PermissionsStatesSnapshotDto deserialization", exception)
        }
    }

    override suspend fun writeTo(t: Optional<PermissionsStatesSnapshotDto>, output: OutputStream) {
        val data = t.orElse(null)
        if (data != null) {
            // The block runs synchronously and resumes with its result, so a write failure is
            // thrown from this call.
            suspendCoroutine<Unit> { continuation ->
                continuation.resumeWith(
                    runCatching {
                        output.write(ProtoBuf.encodeToByteArray(PermissionsStatesSnapshotDto.serializer(), data))
                    }
                )
            }
        }
    }
}
